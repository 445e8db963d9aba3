// Stand-in for RxJava CompletableObserver, named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package reactive;

public interface CompletionObserver {
    void onSubscribe(Object subscription);

    void onComplete();

    void onError(Throwable error);
}
