/*
 * A step in the referral chain. From the referrer's user snapshot it reads the pomoCoin count and
 * passes the count plus 10 to that user's pomoCoin child. On success it continues with
 * ReferralCodeWriter, carrying the referral code, uid, fid and wallet.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PomoCoinRewardListener implements OnSuccessListener {

    public final RegisterActivity activity;
    public final String uid;
    public final String referralCode;
    public final String fid;
    public final String wallet;

    public PomoCoinRewardListener(RegisterActivity activity,
                                  String uid,
                                  String referralCode,
                                  String fid,
                                  String wallet) {
        this.activity = activity;
        this.uid = uid;
        this.referralCode = referralCode;
        this.fid = fid;
        this.wallet = wallet;
    }

    @Override
    public void onSuccess(Object o) {
        y9.a_2 snapshot = (y9.a_2) o;
        Integer coins = snapshot.a("pomoCoin").e(int.class);
        // A missing pomoCoin value ends the chain here, so the later steps never run. Otherwise,
        // for example, 25 coins becomes 35.
        if (coins != null) {
            // credits the referrer with 10 coins
            activity.usersRef.k(uid).k("pomoCoin").o(coins.intValue() + 10)
                    .addOnSuccessListener(new ReferralCodeWriter(activity, referralCode, uid, fid, wallet));
        }
    }
}
