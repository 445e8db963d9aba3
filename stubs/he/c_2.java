// Stand-in for RxJava MaybeCreate (short name he.c_2; its Emitter is package-private in RxJava), named only by library-internal code of app/ui/SwitchResultListener: its emitter.
package he;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    /** MaybeObserver: onSuccess is b. */
    public interface Downstream {
        void b(Object value);

        void onError(Throwable error);

        void onComplete();
    }

    /** Emitter: delivers at most one signal downstream. */
    public static final class a_2 extends AtomicReference<Disposable> {
        public final Downstream a;

        public a_2(Downstream downstream) {
            a = downstream;
        }

        /** onComplete() */
        public void a() {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable previous = getAndSet(DisposableHelper.DISPOSED);
                if (previous != DisposableHelper.DISPOSED) {
                    try {
                        a.onComplete();
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
    }
}
