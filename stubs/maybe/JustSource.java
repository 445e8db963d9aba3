// Stand-in for RxJava MaybeJust, named only by a library-internal branch of app/clicks/ImpressionLogConsumer.
package maybe;

import java.util.Objects;

public final class JustSource<T> extends reactive.OptionalSource<T> {
    public JustSource(T value) {
        super(Objects.requireNonNull(value, "item is null"));
    }
}
