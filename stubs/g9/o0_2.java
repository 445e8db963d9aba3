// Stand-in for firebase-auth's internal callback of a signed-in user's request (short name g9.o0_2):
// on success the account is the current user of its FirebaseAuth again.
package g9;

import com.google.firebase.auth.FirebaseAuth;

import auth.SignInCallback;

public class o0_2 extends SignInCallback {
    public o0_2(FirebaseAuth auth) {
        super(auth);
    }
}
