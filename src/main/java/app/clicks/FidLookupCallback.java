package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Class.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Sign-up step that receives the Firebase installation id (fid). It looks up
 * ReferralCodes/<refCode> first and creates the account only when the code exists;
 * ReferralCodeVerifier goes on from there with the new uid, the user record, the entered code and
 * the fid (written to FID/<fid> at the end of the chain), or ends sign-up for an unknown code.
 * Failures hide the loader and show the message (FailureListener kind 0).
 */
public final class FidLookupCallback implements OnSuccessListener<String> {
    public final RegisterActivity activity;
    public final String email;
    public final String password;
    public final String name;
    public final String refCode;

    public FidLookupCallback(RegisterActivity activity, String email, String password, String name, String refCode) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.name = name;
        this.refCode = refCode;
    }

    @Override
    public final void onSuccess(String fid) {
        // The code is read before any account exists, so an unknown code never creates an auth
        // user.
        activity.database.getReference().child("ReferralCodes").child(refCode).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, code -> checkRefCode(code, fid))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(activity, 0));
    }

    /** Creates the account for an existing code; an unknown code goes to the verifier without one. */
    public void checkRefCode(y9.a_2 code, String fid) {
        // The user record is built for both paths, with a fresh code from newRefCode and the
        // y9.p.TIMESTAMP value.
        User user = new User(name, email, refCode, RegisterActivity.newRefCode(), null,
                y9.p.TIMESTAMP, 0, 0);
        // When b() is false or d() is null, no account is created and the verifier gets a null
        // uid.
        if (!code.b() || code.d() == null) {
            new ReferralCodeVerifier(activity, null, user, refCode, fid).onSuccess(code);
            return;
        }
        activity.auth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, result ->
                        new ReferralCodeVerifier(activity, activity.auth.getUid(), user, refCode, fid).onSuccess(code))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(activity, 0));
    }
}
