// Stand-in for the Firebase Realtime Database connection token callback, named only by a library-internal branch of app/clicks/FailureListener.
package connection;

public final class Connection {
    public interface TokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
