package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;

import java.util.Objects;

public final class ReferralUidListener implements k7.f {

    public final RegisterActivity activity;
    public final String referralCode;
    public final String fid;
    public final String wallet;

    public ReferralUidListener(RegisterActivity activity,
                               String referralCode,
                               String fid,
                               String wallet) {
        this.activity = activity;
        this.referralCode = referralCode;
        this.fid = fid;
        this.wallet = wallet;
    }

    @Override
    public void b(Object o) {
        y9.a_2 snapshot = (y9.a_2) o;
        if (snapshot.b() && snapshot.d() != null) {
            // uid of the user who owns the referral code
            String referrerUid = ha.a_2.b(snapshot.a("uid").a.a.getValue(), String.class);
            y9.f usersRef = activity.usersRef;
            Objects.requireNonNull(referrerUid);
            k7.i_2<y9.a_2> task = usersRef.k(referrerUid).d();
            PomoCoinRewardListener listener = new PomoCoinRewardListener(activity, referrerUid, referralCode, fid, wallet);
            k7.e0_2 taskImpl = (k7.e0_2) task;
            taskImpl.g(k7.k_2.a, listener);
        }
    }
}
