/*
 * Success callback for a Task whose reaction depends on mode. Mode 0 treats the target as a
 * SettingsFragment and confirms that notifications are on; every other mode treats it as a
 * ProfileFragment, closes its photo dialog and refreshes it. The cast follows mode, so a mode that
 * does not match the fragment passed in throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import app.util.DateFormatter;

import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ActionResultListener
implements OnSuccessListener
{
    public final int mode;
    public final Object target;

    public ActionResultListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            // Any mode other than 0 lands here; the message appears only when a photo dialog
            // exists, but refresh runs either way.
            default: {
                ProfileFragment profileFragment = (ProfileFragment)target;
                Dialog dialog = profileFragment.photoDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    DateFormatter.showMessage(profileFragment.getContext(), profileFragment.getString(R.string.photo_deleted));
                }
                profileFragment.refresh();
                return;
            }
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment)target;
                // A null context means the fragment is detached, so the animation and message are
                // skipped.
                if (settingsFragment.getContext() != null) {
                    settingsFragment.notificationImg.startAnimation(AnimationUtils.loadAnimation(settingsFragment.getContext(), R.anim.shake));
                    DateFormatter.showMessage(settingsFragment.getContext(), settingsFragment.getContext().getString(R.string.notifications_on));
                }
                return;

            }
        }

    }
}
