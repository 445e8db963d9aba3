// Stand-in for the Firebase Realtime Database token listener that answers on its executor, named only by a library-internal branch of app/clicks/FailureListener.
package tokens;

import java.util.concurrent.ScheduledExecutorService;

import callbacks.CallbackRunnable;
import connection.Connection;

public final class ExecutorTokenListener implements TokenSource.Listener {
    public final ScheduledExecutorService executor;
    public final Connection.TokenCallback callback;

    public ExecutorTokenListener(ScheduledExecutorService executor, Connection.TokenCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        executor.execute(new CallbackRunnable(callback, token, 1));
    }

    @Override
    public void onError(String error) {
        executor.execute(new CallbackRunnable(callback, error, 2));
    }
}
