// Stand-in for RxJava MaybeFlatMapCompletable, named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package maybe;

import cleanup.ImpressionClearer;
import reactive.CompletionObserver;

public final class FlatMapCompletion {
    /** Maps the value with the clearer, then completes downstream. */
    public static final class InnerObserver<T> {
        private final CompletionObserver downstream;
        private final ImpressionClearer mapper;

        public InnerObserver(CompletionObserver downstream, ImpressionClearer mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        public void onSuccess(T value) {
            try {
                mapper.apply((fetch.ImpressionList) value);
            } catch (RuntimeException e) {
                downstream.onError(e);
                return;
            }
            downstream.onComplete();
        }

        public void onComplete() {
            downstream.onComplete();
        }
    }
}
