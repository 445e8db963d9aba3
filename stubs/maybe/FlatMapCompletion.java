// Stand-in for RxJava MaybeFlatMapCompletable (its observer is package-private), named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package maybe;

import java.util.concurrent.atomic.AtomicReference;

import cleanup.ImpressionClearer;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Runs the clearer on the success value and completes downstream at once, where RxJava would
 * subscribe to the Completable the mapper returns and wait for it.
 */
public final class FlatMapCompletion {
    /** Maps the value with the clearer, then completes downstream. */
    public static final class InnerObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        private final CompletableObserver downstream;
        private final ImpressionClearer mapper;

        public InnerObserver(CompletableObserver downstream, ImpressionClearer mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                mapper.apply((fetch.ImpressionList) value);
            } catch (RuntimeException e) {
                downstream.onError(e);
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
