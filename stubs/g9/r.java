// Stand-in for com.google.firebase.auth.FirebaseUser (short name g9.r): a signed-in account of the
// in-memory FirebaseAuth. Y() is getEmail(), c0() getUid(), b0() getTenantId(), e0() the app.
package g9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

public class r {
    private final FirebaseAuth auth;
    private final String uid;

    public r(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    /** getEmail(). */
    public String Y() {
        return auth.e.emailOf(uid);
    }

    public String getEmail() {
        return Y();
    }

    /** getUid(). */
    public String c0() {
        return uid;
    }

    public String getUid() {
        return c0();
    }

    /** getTenantId(). */
    public String b0() {
        return auth.i;
    }

    /** The FirebaseApp of this user's FirebaseAuth. */
    public FirebaseApp e0() {
        return auth.a;
    }

    public Task<Void> updateEmail(String email) {
        try {
            auth.e.updateEmail(uid, email);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    /** Succeeds when the credential is this account's email and password (or its Google account). */
    public Task<Void> reauthenticate(AuthCredential credential) {
        try {
            auth.e.checkCredential(uid, credential);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }
}
