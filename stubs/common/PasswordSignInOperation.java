// Stand-in for firebase-auth's internal email and password sign-in request.
package common;

import com.google.firebase.auth.FirebaseAuthException;

public class PasswordSignInOperation extends AuthOperation {
    private final String email;
    private final String password;
    private final String tenantId;

    public PasswordSignInOperation(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    protected String run(AuthApiClient client) throws FirebaseAuthException {
        // tenantId is ignored here; Firebase sends it with the request.
        return client.signIn(email, password);
    }
}
