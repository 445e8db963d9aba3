/*
 * Opens the settings screen on top of the profile with a slide-in animation. It adds a
 * SettingsFragment to mainLayout rather than replacing it, so the screens underneath stay in place
 * until the tagged fragment is removed.
 */
package app.clicks;

import android.view.View;

import com.dev.pomo.R;

import app.ui.ProfileFragment;
import app.ui.SettingsFragment;

/**
 * Profile "settings" row: slides SettingsFragment over the main layout under the tag that the
 * back buttons remove.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public SettingsClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no activity and so no fragment manager, so the tap then does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit)
                    .add(R.id.mainLayout, new SettingsFragment(), "mainContainer")
                    .commit();
        }
    }
}
