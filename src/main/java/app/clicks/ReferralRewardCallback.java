/*
 * Records the new user's own referral code after the coin write succeeds. A map holding uid and
 * kazanc is written under ReferralCodes, keyed by user.getMyRefCode(), and then ReferralCodeLookup
 * continues the chain.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Class.User;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ReferralRewardCallback implements OnSuccessListener {
    public final RegisterActivity activity;
    public final String uid;
    public final User user;
    public final String refCode;
    public final String referrerId;

    public ReferralRewardCallback(RegisterActivity activity, String uid, User user, String refCode, String referrerId) {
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


        Pattern defaultPattern = RegisterActivity.PASSWORD_PATTERN;
        Objects.requireNonNull(activity);

        String myRefCode = user.getMyRefCode();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        // kazanc is stored as the Integer 10, the same amount ReferralCoinCallback writes to
        // pomoCoin.
        hashMap.put("kazanc", 10);

        // The arguments go in as activity, refCode, uid, referrerId, and ReferralCodeLookup stores
        // them as its uid, referrerId and refCode fields in that order.
        activity.database.b().k("ReferralCodes").k(myRefCode).o(hashMap).addOnSuccessListener(new ReferralCodeLookup(activity, refCode, uid, referrerId));
    }
}
