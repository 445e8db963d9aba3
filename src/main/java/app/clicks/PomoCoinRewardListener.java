package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;

public final class PomoCoinRewardListener implements k7.f {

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
    public void b(Object o) {
        y9.a_2 snapshot = (y9.a_2) o;
        Integer coins = snapshot.a("pomoCoin").e(int.class);
        if (coins != null) {
            // credits the referrer with 10 coins
            activity.usersRef.k(uid).k("pomoCoin").o(coins.intValue() + 10)
                    .h(new ReferralCodeWriter(activity, referralCode, uid, fid, wallet));
        }
    }
}
