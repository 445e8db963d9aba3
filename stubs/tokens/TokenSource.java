// Stand-in for the Firebase Realtime Database TokenProvider, named only by a library-internal branch of app/clicks/FailureListener.
package tokens;

public interface TokenSource {
    /** GetTokenCompletionListener */
    interface Listener {
        void onSuccess(String token);

        void onError(String error);
    }
}
