/*
 * Success listener for a reward granted through HomeFragment.AdTrigger. It hides the reward
 * animation and, while the fragment has an activity, shows the reward_pomo message with the amount
 * at two decimals.
 */
package app.ui;

import android.view.View;

import app.ui.HomeFragment;
import app.util.DateFormatter;

import com.dev.pomo.R;

import java.util.Locale;

public final class RewardSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final HomeFragment.AdTrigger owner;
    public final Float reward;

    public RewardSuccessListener(HomeFragment.AdTrigger owner, Float reward) {
        this.owner = owner;
        this.reward = reward;
    }

    @Override
    public final void onSuccess(Object obj) {
        HomeFragment.AdTrigger this$0 = owner;
        Float reward = this.reward;
        this$0.homeFragment.rewardAnim.setVisibility(View.GONE);
        // Formatted with the default locale, so 1.5f becomes "1.50" in an English locale and
        // "1,50" in a German one.
        String rewardString = String.format(Locale.getDefault(), "%.2f", reward);
        // Once the fragment has no activity, no message is shown, but the animation is still
        // hidden above.
        if (this$0.homeFragment.getActivity() != null) {
            DateFormatter.showMessage(this$0.homeFragment.getContext(),
                    this$0.homeFragment.requireContext().getResources().getString(R.string.reward_pomo, rewardString));
        }
    }
}
