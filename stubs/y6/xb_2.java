// Stand-in for firebase-auth's internal status-to-exception mapping (short name y6.xb_2).
package y6;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuthException;

public final class xb_2 {
    private xb_2() {
    }

    public static FirebaseAuthException a(Status status) {
        return new FirebaseAuthException("ERROR_" + status.getStatusCode(), "An internal error has occurred. [ " + status.getStatusCode() + " ]");
    }
}
