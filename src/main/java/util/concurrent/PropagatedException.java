package util.concurrent;

/**
 * Unchecked wrapper that carries another throwable as its cause.
 */
public class PropagatedException extends RuntimeException {
    public PropagatedException(Throwable cause) {
        super(cause);
    }
}
