/*
 * Shows a failed task's message on a login or slide screen. The constructor stores the screen and
 * an action number, and onFailure casts the stored screen by that number and shows the exception's
 * message through DateFormatter.showMessage. Action 0 expects a LoginActivity. Any other value
 * expects a SlideActivity, so passing a mismatched screen and number throws ClassCastException.
 */
package app.clicks;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

import app.util.DateFormatter;

public final class ActivityFailureHandler implements OnFailureListener {
    public final int action;
    public final Object target;

    public ActivityFailureHandler(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        int actionIdentifier = this.action;

        switch (actionIdentifier) {
            case 0:
                // LoginActivity
                LoginActivity loginActivity = (LoginActivity) target;
                // Only the login case dismisses the loading dialog before showing the message;
                // SlideActivity only shows it.
                loginActivity.loadingDialog.dismiss();

                DateFormatter.showMessage(loginActivity, exception.getMessage());
                break;

            // Every action other than 0 lands here, not only 1, so an unexpected number is still
            // cast to SlideActivity.
            default:
                // SlideActivity
                SlideActivity slideActivity = (SlideActivity) target;

                Objects.requireNonNull(slideActivity);
                DateFormatter.showMessage(slideActivity, exception.getMessage());
                break;
        }
    }
}
