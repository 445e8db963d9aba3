/*
 * Single-method test that maps a value of type T to a boolean.
 */
package app.function;

public interface ValuePredicate<T> {
    boolean test(T value);
}
