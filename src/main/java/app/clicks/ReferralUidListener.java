/*
 * The first step of the referral chain. From the snapshot of a referral code entry, it takes the
 * code owner's uid and starts a task on that user's reference. On success, on the main thread,
 * that task hands off to PomoCoinRewardListener with the referral code, fid and wallet.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

public final class ReferralUidListener implements OnSuccessListener {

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
    public void onSuccess(Object o) {
        y9.a_2 snapshot = (y9.a_2) o;
        // When snapshot.b() is false or d() is null, the chain stops without further work.
        if (snapshot.b() && snapshot.d() != null) {
            // uid of the user who owns the referral code
            String referrerUid = ha.a_2.b(snapshot.a("uid").a.a.getValue(), String.class);
            y9.f usersRef = activity.usersRef;
            // A null uid throws NullPointerException here instead of being used to build a
            // reference.
            Objects.requireNonNull(referrerUid);
            Task<y9.a_2> task = usersRef.k(referrerUid).d();
            PomoCoinRewardListener listener = new PomoCoinRewardListener(activity, referrerUid, referralCode, fid, wallet);
            Task taskImpl = task;
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }
}
