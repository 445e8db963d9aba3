// Stand-in for the Firebase Auth backend client (firebase-auth's internal API client, reached as
// FirebaseAuth field e): the accounts of this process, kept in memory, and the calls on them.
// Reset mails are recorded in resetMails instead of being sent.
package common;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.GoogleAuthCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AuthApiClient implements y6.oc_2 {
    /** One account: its uid, email and password (null for a Google account). */
    private static final class Account {
        final String uid;
        String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private final Map<String, Account> accountsByUid = new LinkedHashMap<>();
    public final List<String> resetMails = new ArrayList<>();

    public synchronized void clear() {
        accountsByUid.clear();
        resetMails.clear();
    }

    /** The request of a signed-in user (re-authenticate, update email): run as any operation, a Task<Void>. */
    @Override
    public Task<Void> a(y6.mc_2 request) {
        return execute(request).onSuccessTask(Runnable::run, result -> Tasks.forResult(null));
    }

    /** Runs the operation; on success its callback signs the account in. */
    public Task<AuthResult> execute(AuthOperation operation) {
        try {
            String uid = operation.run(this);
            g9.r user = operation.callback != null
                    ? operation.callback.onSignedIn(uid)
                    : new g9.r(FirebaseAuth.getInstance(), uid);
            return Tasks.<AuthResult>forResult(() -> user);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String createAccount(String email, String password) throws FirebaseAuthException {
        checkEmail(email);
        if (find(email) != null) {
            throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]");
        }
        return add(email, password);
    }

    public synchronized String signIn(String email, String password) throws FirebaseAuthException {
        checkEmail(email);
        Account account = existing(email);
        if (account.password == null || !account.password.equals(password)) {
            throw new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password.");
        }
        return account.uid;
    }

    /** Signs in the account of a credential's email, creating it for a first Google sign-in. */
    public synchronized String signIn(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof g9.f) {
            return signIn(((g9.f) credential).a, ((g9.f) credential).b);
        }
        String email = googleEmail(credential);
        Account account = find(email);
        return account != null ? account.uid : add(email, null);
    }

    /** Re-authentication: the credential must belong to this account. */
    public synchronized void checkCredential(String uid, AuthCredential credential) throws FirebaseAuthException {
        String signedIn = signIn(credential);
        if (!signedIn.equals(uid)) {
            throw new FirebaseAuthException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user.");
        }
    }

    public synchronized void updateEmail(String uid, String email) throws FirebaseAuthException {
        checkEmail(email);
        Account other = find(email);
        if (other != null && !other.uid.equals(uid)) {
            throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        Account account = accountsByUid.get(uid);
        if (account == null) {
            throw userNotFound();
        }
        account.email = email;
    }

    public synchronized void sendPasswordReset(String email) throws FirebaseAuthException {
        checkEmail(email);
        existing(email);
        resetMails.add(email);
    }

    public synchronized String emailOf(String uid) {
        Account account = accountsByUid.get(uid);
        return account == null ? null : account.email;
    }

    private String add(String email, String password) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        accountsByUid.put(uid, new Account(uid, email, password));
        return uid;
    }

    private Account find(String email) {
        for (Account account : accountsByUid.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private Account existing(String email) throws FirebaseAuthException {
        Account account = find(email);
        if (account == null) {
            throw userNotFound();
        }
        return account;
    }

    private static FirebaseAuthException userNotFound() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
    }

    /** The email of a Google credential: the "email" claim of its id token (a JWT). */
    private static String googleEmail(AuthCredential credential) throws FirebaseAuthException {
        // Only the id token is read here, and its signature and expiry go unchecked. A credential
        // holding just an access token is rejected as malformed. Firebase Auth verifies the Google
        // id token and also accepts an access token alone.
        String token = credential instanceof GoogleAuthCredential ? ((GoogleAuthCredential) credential).idToken : null;
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                String email = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("email", null);
                if (email != null) {
                    return email.toLowerCase(Locale.ROOT);
                }
            } catch (IllegalArgumentException | JSONException ignored) {
                // falls through to the malformed-credential error
            }
        }
        throw new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is malformed or has expired.");
    }
}
