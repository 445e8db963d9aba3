// Stand-in for firebase-auth's internal API client type as ReauthClickListener names it (short name
// y6.ub_2): FirebaseAuth.e, the in-memory common.AuthApiClient, implements it.
package y6;

import com.google.android.gms.tasks.Task;

public interface ub_2 {
    /** Runs a request of a signed-in user against the accounts; like reauthenticate() and updateEmail() it gives no result. */
    Task<Void> a(mc_2 request);
}
