// Stand-in for com.google.firebase.auth.FirebaseAuth: in-memory accounts (field e), the current
// user (field f, getCurrentUser()), sign-in with a password or a Google credential, sign-up,
// sign-out, reset mails and the uid. c() is getUid(), d(..) sendPasswordResetEmail, f() signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import auth.SignInCallback;
import common.AuthApiClient;
import common.AuthOperation;
import common.PasswordSignInOperation;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp a = FirebaseApp.getInstance();
    public final AuthApiClient e = new AuthApiClient();
    /** The tenant id; this app uses none. */
    public String i;
    /** The signed-in user, or null. */
    public g9.r f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // Ignores app and returns the single instance, where the real one keeps one per app.
        return getInstance();
    }

    /** For tests: forgets every account, the current user and the recorded reset mails. */
    public static synchronized void reset() {
        if (instance != null) {
            instance.e.clear();
            instance.f = null;
        }
    }

    public g9.r getCurrentUser() {
        return f;
    }

    /** getUid(): the current user's uid, or null. */
    public String c() {
        return f == null ? null : f.c0();
    }

    public String getUid() {
        return c();
    }

    /** signOut(). */
    /** Whether an email-link credential's link is not a sign-in link (then it is refused). */
    public boolean j(String link) {
        return link == null || !link.contains("oobCode=");
    }

    public void f() {
        // Only clears the user; unlike the real signOut, no auth-state listeners are told.
        f = null;
    }

    public void signOut() {
        f();
    }

    /** sendPasswordResetEmail(email): recorded in e.resetMails; fails for an unknown email. */
    public Task<Void> d(String email) {
        try {
            e.sendPasswordReset(email);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException ex) {
            return Tasks.forException(ex);
        }
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return d(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(new PasswordSignInOperation(email, password, i));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return run(new AuthOperation() {
            @Override
            protected String run(AuthApiClient client) throws FirebaseAuthException {
                return client.createAccount(email, password);
            }
        });
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return run(new AuthOperation() {
            @Override
            protected String run(AuthApiClient client) throws FirebaseAuthException {
                return client.signIn(credential);
            }
        });
    }

    private Task<AuthResult> run(AuthOperation operation) {
        operation.setApp(a);
        operation.setCallback(new SignInCallback(this));
        return e.execute(operation);
    }
}
