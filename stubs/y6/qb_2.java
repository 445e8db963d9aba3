// Stand-in for firebase-auth's internal re-authenticate-with-email-and-password request (short name y6.qb_2).
package y6;

import com.google.firebase.auth.FirebaseAuthException;

import common.AuthApiClient;

public class qb_2 extends mc_2 {
    private final String email;
    private final String password;

    /**
     * In this stub, tenantId is ignored; the library's request sends it along.
     */
    public qb_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected String run(AuthApiClient client) throws FirebaseAuthException {
        client.checkCredential(user.c0(), new g9.f(email, password, null, null, false));
        return user.c0();
    }
}
