/*
 * Click handler that closes the given dialog first and then starts SubmitDAppActivity, building
 * the intent from the fragment's context field, which must be set when the click arrives.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dev.pomo.Activity.SubmitDAppActivity;

public final class SubmitDAppClickListener implements View.OnClickListener {
    public final DAppsFragment fragment;
    public final Dialog dialog;

    public SubmitDAppClickListener(DAppsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.context, SubmitDAppActivity.class));
    }
}
