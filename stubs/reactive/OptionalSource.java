// Stand-in for RxJava Maybe, named only by library-internal branches of the app/clicks consumers: a value or none, delivered on subscribe.
package reactive;

import maybe.FlatMapCompletion;

public class OptionalSource<T> {
    public final T value;

    public OptionalSource(T value) {
        this.value = value;
    }

    /** defaultIfEmpty */
    public OptionalSource<T> orDefault(T defaultValue) {
        return value != null ? this : new OptionalSource<>(defaultValue);
    }

    public void subscribe(FlatMapCompletion.InnerObserver<T> observer) {
        if (value != null) {
            observer.onSuccess(value);
        } else {
            observer.onComplete();
        }
    }
}
