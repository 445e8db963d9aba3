// Stand-in for the Firebase Realtime Database token callback runnable, named only by a library-internal branch of app/clicks/FailureListener: kind 2 reports an error, any other a token.
package callbacks;

import connection.Connection;

public final class CallbackRunnable implements Runnable {
    private final Connection.TokenCallback callback;
    private final String value;
    private final int kind;

    public CallbackRunnable(Connection.TokenCallback callback, String value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            callback.onError(value);
        } else {
            callback.onSuccess(value);
        }
    }
}
