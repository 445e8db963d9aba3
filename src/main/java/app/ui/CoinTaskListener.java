package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import app.clicks.WithdrawResultHandler;

/**
 * "Double" on the reward dialog, after the video: pays the session's reward (App/growingCoin)
 * once more and reports the amount.
 */
public final class CoinTaskListener implements OnSuccessListener<y9.a_2> {
    public final HomeFragment.AdTrigger trigger;

    public CoinTaskListener(HomeFragment.AdTrigger trigger, int kind) {
        this.trigger = trigger;
    }

    @Override
    public void onSuccess(y9.a_2 snapshot) {
        HomeFragment fragment = trigger.homeFragment;
        Float coin = snapshot.b() ? snapshot.e(float.class) : null;
        // A missing reward or user pays nothing and reports nothing.
        if (coin == null || fragment.userId == null) {
            return;
        }
        // The same amount is added again to the locally held balance, e.g. 20 + 5 = 25.
        // WithdrawResultHandler kind 1 reports it.
        fragment.usersRef.k(fragment.userId).k("pomoCoin").o(fragment.pomoCoin + coin)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new WithdrawResultHandler(trigger, coin, 1));
    }
}
