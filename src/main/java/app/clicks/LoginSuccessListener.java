/*
 * Moves from the login screen to MainActivity once the login task completes successfully. It
 * dismisses the loading dialog first and finishes the login activity, so back does not return to
 * it.
 */
package app.clicks;

import android.content.Intent;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.regex.Pattern;

public final class LoginSuccessListener implements OnCompleteListener {
    public final LoginActivity activity;

    public LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity activity = this.activity;
        Pattern defaultPattern = LoginActivity.PASSWORD_PATTERN;

        Objects.requireNonNull(activity);
        // Nothing is done for an unsuccessful task; on that path the loading dialog is not
        // dismissed by this listener.
        if (task.isSuccessful()) {
            activity.loadingDialog.dismiss();

            Intent mainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mainIntent);
            activity.finish();
        }
    }
}
