package app.ui;

import android.view.View;

/**
 * Success callback.
 *
 * <p>Mode {@code 0} runs once the mining timer has removed the server-side
 * {@code miningFinishTime}: it marks the reward as ready, shows the start-mining layout
 * and shows the ad loader unless it was already shown for the time unlock. Other modes
 * pass the result on to a task completion source.
 */
public final class MiningCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object owner;
    public final int mode;

    public MiningCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                HomeFragment.MiningTimer timer = (HomeFragment.MiningTimer) owner;
                HomeFragment fragment = timer.getFragment();
                // Mark reward as ready so the ad-load callback knows to show the reward dialog
                fragment.miningRewardReady = true;
                fragment.startMiningLayout.setVisibility(View.VISIBLE);
                fragment.miningLayout.setVisibility(View.GONE);

                // Show the ad loader unless it was already shown for the time unlock
                if (!fragment.timeUnlockShown) {
                    fragment.adManager.show(fragment.getContext());
                }
                break;
            default:
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) owner;
                completionSource.setResult(result);
                break;
        }
    }
}
