/*
 * Handles failed tasks for three screens, chosen by the action number stored with the target.
 * Action 0 marks the dApp submission's third indicator with a warning, closes the loader and
 * toasts the message. Action 1 shows the message on the account screen. Any other number logs the
 * message under the home screen's logTag and hides its chat image.
 */
package app.clicks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.AccountFragment;
import app.ui.HomeFragment;
import app.util.DateFormatter;

public final class ErrorHandler implements OnFailureListener {
    public final int action;
    public final Object target;

    public ErrorHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        int actionIdentifier = this.action;

        switch (actionIdentifier) {
            case 0:
                // SubmitDAppActivity
                SubmitDAppActivity submitDAppActivity = (SubmitDAppActivity) target;
                submitDAppActivity.indicatorThree.setImageResource(R.drawable.shield_warning);
                submitDAppActivity.loadingDialog.dismiss();
                // Concatenating with "" turns a null message into the text "null", instead of
                // handing null to makeText.
                Toast.makeText(submitDAppActivity, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 1:
                // AccountFragment
                AccountFragment accountFragment = (AccountFragment) target;
                DateFormatter.showMessage(accountFragment.getContext(), exception.getMessage());
                break;

            default:
                // HomeFragment
                HomeFragment homeFragment = (HomeFragment) target;
                Log.e(homeFragment.logTag, "onFailure: " + exception.getMessage());
                // Hiding the image here matches what ResultHandler action 3 does when it finds no
                // announcement.
                homeFragment.chatImg.setVisibility(View.GONE);
                break;
        }
    }
}
