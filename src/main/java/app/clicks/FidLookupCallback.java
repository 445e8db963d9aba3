package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Class.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Sign-up step that receives the Firebase installation id (fid). It creates the account, then
 * looks up ReferralCodes/<refCode>; ReferralCodeVerifier goes on from there with the new uid, the
 * user record, the entered code and the fid (written to FID/<fid> at the end of the chain).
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
        activity.auth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> checkRefCode(fid))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(activity, 0));
    }

    /** Builds the new user's record and checks the entered referral code. */
    public void checkRefCode(String fid) {
        String uid = activity.auth.getUid();
        User user = new User(name, email, refCode, RegisterActivity.newRefCode(), null,
                y9.p.TIMESTAMP, 0, 0);
        activity.firestore.getReference().child("ReferralCodes").child(refCode).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralCodeVerifier(activity, uid, user, refCode, fid))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(activity, 0));
    }
}
