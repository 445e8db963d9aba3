// Stand-in for firebase-auth's internal sign-in callback: makes the signed-in account the current
// user of its FirebaseAuth.
package auth;

import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback {
    private final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public g9.r onSignedIn(String uid) {
        g9.r user = new g9.r(auth, uid);
        auth.f = user;
        return user;
    }
}
