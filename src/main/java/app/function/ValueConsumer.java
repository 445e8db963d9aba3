package app.function;

/**
 * Side-effect callback for one value; a_2 implements it raw-typed and casts.
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T value);
}
