// Stand-in for firebase-auth's internal update-email request (short name y6.mb_2).
package y6;

import com.google.firebase.auth.FirebaseAuthException;

import common.AuthApiClient;

public class mb_2 extends mc_2 {
    private final String email;

    public mb_2(String email) {
        this.email = email;
    }

    @Override
    protected String run(AuthApiClient client) throws FirebaseAuthException {
        client.updateEmail(user.c0(), email);
        return user.c0();
    }
}
