// Stand-in for firebase-auth's internal API request: one call to the auth backend, with the app it
// is made for and the callback that signs the resulting account in.
package common;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuthException;

import auth.SignInCallback;

public abstract class AuthOperation {
    protected FirebaseApp app;
    protected SignInCallback callback;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }

    /** Runs against the accounts and returns the uid it signs in. */
    protected abstract String run(AuthApiClient client) throws FirebaseAuthException;
}
