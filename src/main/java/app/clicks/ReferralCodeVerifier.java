/*
 * Continues registration once a snapshot arrives. When its b() is true and d() is non-null, the
 * User is written under uid in usersRef, then ReferralCoinCallback runs on success or
 * FailureListener action 0 on failure. Otherwise the loader closes and ref_code_invalid is shown.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Class.User;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;
import java.util.regex.Pattern;

import app.util.DateFormatter;

public final class ReferralCodeVerifier implements OnSuccessListener {
    public final RegisterActivity activity;
    public final String uid;
    public final User user;
    public final String refCode;
    public final String referrerId;

    public ReferralCodeVerifier(RegisterActivity activity, String uid, User user, String refCode, String referrerId) {
        this.activity = activity;
        this.uid = uid;
        this.user = user;
        this.refCode = refCode;
        this.referrerId = referrerId;
    }

    @Override
    public final void onSuccess(Object result) {
        RegisterActivity activity = this.activity;
        String uid = this.uid;
        User user = this.user;
        String refCode = this.refCode;
        String referrerId = this.referrerId;

        y9.a_2 snapshot = (y9.a_2) result;

        Pattern defaultPattern = RegisterActivity.PASSWORD_PATTERN;
        Objects.requireNonNull(activity);

        // Both checks must hold: a snapshot whose b() is true but whose d() is null is still
        // treated as an invalid code.
        if (snapshot.b() && snapshot.d() != null) {
                // No executor is given, so these listeners run on the Tasks API's default
                // main-thread executor.
                activity.usersRef.k(uid).o(user).addOnSuccessListener(new ReferralCoinCallback(activity, uid, user, refCode, referrerId))
                        .addOnFailureListener(new FailureListener(activity, 0));

            } else {
                activity.loadingDialog.dismiss();
                DateFormatter.showMessage(activity, activity.getString(R.string.ref_code_invalid));
            }
    }
}
