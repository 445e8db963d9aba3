/*
 * Runs after the new user's record has been written. It sets the pomoCoin child under uid to 10
 * and, on success, hands all its captured values unchanged to ReferralRewardCallback.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Class.User;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ReferralCoinCallback implements OnSuccessListener {
    public final RegisterActivity activity;
    public final String uid;
    public final User user;
    public final String refCode;
    public final String referrerId;

    public ReferralCoinCallback(RegisterActivity activity, String uid, User user, String refCode, String referrerId) {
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

        // Only success is handled. If this write fails, nothing further runs from this callback.
        activity.usersRef.k(uid).k("pomoCoin")
                .o(10).addOnSuccessListener(new ReferralRewardCallback(activity, uid, user, refCode, referrerId));
    }
}
