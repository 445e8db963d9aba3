// Stand-in for firebase-auth's internal request on a signed-in user (short name y6.mc_2): the app it is
// made for (f), the user (g), the callbacks (d, e) that make the account current again.
package y6;

import com.google.firebase.FirebaseApp;

import auth.SignInCallback;
import common.AuthOperation;

public abstract class mc_2 extends AuthOperation {
    public SignInCallback f;
    protected g9.r user;

    public void f(y8.e_2 app) {
        setApp((FirebaseApp) app);
    }

    public void g(g9.r user) {
        this.user = user;
    }

    public void d(SignInCallback callback) {
        setCallback(callback);
    }

    /** The failure callback: failures reach the caller through the returned task. */
    public void e(SignInCallback callback) {
    }
}
