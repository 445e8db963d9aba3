package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

/**
 * Runs once a mining session has ended, with the session's reward (App/growingCoin): the amount
 * becomes the earned amount shown in the reward dialog and is added to the user's balance; then
 * MiningCallback marks the reward as ready and a rewarded video is got ready for the dialog.
 */
public final class CoinSnapshotListener implements OnSuccessListener<y9.a_2> {
    public final HomeFragment.MiningTimer timer;

    public CoinSnapshotListener(HomeFragment.MiningTimer timer, int kind) {
        this.timer = timer;
    }

    @Override
    public void onSuccess(y9.a_2 snapshot) {
        HomeFragment fragment = timer.getFragment();
        // A missing App/growingCoin counts as 0. Nothing is credited, but the session still ends
        // through MiningCallback.
        Float coin = snapshot.b() ? snapshot.e(float.class) : null;
        fragment.earnedAmount = coin != null ? coin : 0F;
        // An already-finished task keeps the chain below the same whether or not a write happens.
        Task<Void> credited = Tasks.forResult(null);
        if (fragment.earnedAmount > 0 && fragment.userId != null) {
            // The stored value becomes pomoCoin + earnedAmount, so pomoCoin must be current, e.g.
            // 10 + 3 = 13.
            credited = fragment.usersRef.k(fragment.userId).k("pomoCoin").o(fragment.pomoCoin + fragment.earnedAmount);
        }
        credited.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MiningCallback(timer, 0));
        // When the time-unlock video ended the session, the unlock step loads the next video.
        if (fragment.rewardType != 1) {
            credited.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    done -> new RewardedAdLoader(fragment.new AdTrigger()).run());
        }
    }
}
