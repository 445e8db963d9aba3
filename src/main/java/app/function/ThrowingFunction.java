/*
 * Function from T to R whose apply may throw InterruptedException or ExecutionException.
 */
package app.function;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws InterruptedException, ExecutionException;
}
