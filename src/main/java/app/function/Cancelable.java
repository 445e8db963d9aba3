/*
 * Single-method interface whose cancel takes no arguments and returns nothing.
 */
package app.function;

public interface Cancelable {
    void cancel();
}
