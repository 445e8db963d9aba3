/*
 * Handles clicks for several screens, with kind choosing the action and the type target is cast
 * to: picking an image, dismissing a dialog, starting a rewarded ad, opening the wallet, or
 * flipping the notification switch.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.SettingsFragment;

import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Activity.WalletActivity;

public final class SecondaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SecondaryClickListener(Object submitDAppActivity, int i) {
        this.kind = i;
        this.target = submitDAppActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubmitDAppActivity activity = (SubmitDAppActivity) target;
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 identifies this image pick when the result comes back to the
                // activity.
                activity.startActivityForResult(
                        Intent.createChooser(pickIntent,
                                "Select Picture"), 1);
                break;
            case 1:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                // rewardType is set first, so it already holds 2 when showRewardedAd runs.
                homeFragment.rewardType = 2;
                homeFragment.showRewardedAd();
                break;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                profileFragment.startActivity(new Intent(profileFragment.getContext(), WalletActivity.class));
                break;
            default:
                SettingsFragment fragment = (SettingsFragment) target;
                if (fragment.getActivity() != null) {
                    SharedPreferences pref = fragment.getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                    // The switch is set to the opposite of the stored flag, which defaults to true
                    // when unset; nothing is written here, so with no saved value the switch turns
                    // off.
                    boolean isNotified = pref.getBoolean("notification", true);
                    fragment.notificationSwitch.setChecked(!isNotified);
                }
                break;
        }
    }
}
