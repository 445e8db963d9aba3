/*
 * Handles a click by type code: 0 dismisses a HomeFragment's reward dialog, and any other code
 * asks the ProfileFragment's user to pick an image.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dev.pomo.R;

import app.ui.ProfileFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final Object form;
    public final int type;

    public DialogClickListener(Fragment f, int t) {
        type = t;
        form = f;
    }

    @Override
    public final void onClick(View v){
        switch (type){
            case 0:
                ((HomeFragment) form).rewardDialog.dismiss();
                break;
            default:
                ProfileFragment f = (ProfileFragment) form;
                final Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser's result returns to the fragment's onActivityResult with request
                // code 1; the form must be a ProfileFragment or the cast throws.
                f.startActivityForResult(Intent.createChooser(intent, f.getString(R.string.select_profile_photo)), 1);
        }
    }
}
