package app.ui;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import app.time.TimeSource;

/**
 * The reward animation's video, once watched: with the ads settings (App/Ads: reward, time) it
 * pays the reward, starts the next cooldown (myPref/adsFinishTime) and then reports the amount.
 */
public final class AdsTaskListener implements OnSuccessListener<y9.a_2> {
    public final HomeFragment.AdTrigger trigger;

    public AdsTaskListener(HomeFragment.AdTrigger trigger, int kind) {
        this.trigger = trigger;
    }

    @Override
    public void onSuccess(y9.a_2 snapshot) {
        HomeFragment fragment = trigger.homeFragment;
        Float reward = snapshot.a("reward").e(float.class);
        Long cooldown = snapshot.a("time").e(long.class);
        // Without a reward, nothing is paid and no cooldown starts. A missing time alone still
        // pays, just without a cooldown.
        if (reward == null || fragment.userId == null || fragment.getContext() == null) {
            return;
        }
        if (cooldown != null) {
            // The cooldown is stored before the payment, so it starts even if the balance write
            // then fails.
            fragment.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                    .putLong("adsFinishTime", TimeSource.with(fragment.getContext()).now() + cooldown)
                    .apply();
        }
        // The balance is written whole as pomoCoin plus reward, so pomoCoin must hold the current
        // stored balance, e.g. 12.5 + 2 = 14.5.
        fragment.usersRef.k(fragment.userId).k("pomoCoin").o(fragment.pomoCoin + reward)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RewardSuccessListener(trigger, reward));
    }
}
