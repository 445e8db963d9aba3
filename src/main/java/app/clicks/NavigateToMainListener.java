/*
 * A success callback with four steps chosen by stepType. Steps 0 and 1 restart at MainActivity
 * from the referral flow's activity, and step 0 first dismisses that activity's loading dialog.
 * Step 2 stores a float from the snapshot as HomeFragment's coinPerSecond. Any other value
 * completes the target TaskCompletionSource with the result.
 */
package app.clicks;

import android.content.Intent;

import com.dev.pomo.Activity.MainActivity;
import app.ui.HomeFragment;
import com.google.android.gms.tasks.OnSuccessListener;

public final class NavigateToMainListener implements OnSuccessListener {

    public final int stepType;
    public final Object target;

    public NavigateToMainListener(Object target, int stepType) {
        this.stepType = stepType;
        this.target = target;
    }

    @Override
    public void onSuccess(Object o) {

        switch (stepType) {

            case 0 -> {
                ReferralBonusListener listener = (ReferralBonusListener) target;
                listener.activity.loadingDialog.dismiss();
                Intent intent = new Intent(listener.activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                listener.activity.startActivity(intent);
                listener.activity.finish();
            }

            case 1 -> {
                ReferralHandler listener = (ReferralHandler) target;
                Intent intent = new Intent(listener.activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                listener.activity.startActivity(intent);
                listener.activity.finish();
            }

            case 2 -> {
                HomeFragment fragment = (HomeFragment) target;
                y9.a_2 snapshot = (y9.a_2) o;
                if (snapshot.b() && snapshot.d() != null) {
                    Float value = snapshot.e(float.class);
                    // A missing or non-float value leaves the previous coinPerSecond in place.
                    if (value != null) {
                        fragment.coinPerSecond = value;
                    }
                }
            }

            default -> ((com.google.android.gms.tasks.TaskCompletionSource) target).setResult(o);
        }
    }
}
