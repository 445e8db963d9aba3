// Stand-in for firebase-auth's internal re-authenticate-with-credential request (short name y6.ob_2).
package y6;

import com.google.firebase.auth.FirebaseAuthException;

import common.AuthApiClient;

public class ob_2 extends mc_2 {
    private final g9.f credential;

    public ob_2(g9.f credential) {
        this.credential = credential;
    }

    @Override
    protected String run(AuthApiClient client) throws FirebaseAuthException {
        client.checkCredential(user.c0(), credential);
        return user.c0();
    }
}
