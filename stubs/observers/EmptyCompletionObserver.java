// Stand-in for RxJava EmptyCompletableObserver, named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package observers;

public final class EmptyCompletionObserver implements reactive.CompletionObserver {
    @Override
    public void onSubscribe(Object subscription) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
