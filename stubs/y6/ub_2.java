// Stand-in for firebase-auth's internal API client type as ReauthClickListener names it (R8 name
// y6.ub_2): FirebaseAuth.e, the in-memory common.AuthApiClient, implements it.
package y6;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public interface ub_2 {
    /** Runs a request against the accounts. */
    Task<AuthResult> a(mc_2 request);
}
