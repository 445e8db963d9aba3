/*
 * Reports a failed password-reset request from the login screen. The exception's message is shown
 * on the login activity and then the reset dialog is closed. ForgotPasswordClickListener attaches
 * it on the main thread.
 */
package app.clicks;

import android.app.Dialog;

import com.dev.pomo.Activity.LoginActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;
import java.util.regex.Pattern;

import app.util.DateFormatter;

public final class LoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public final Dialog dialog;

    public LoginFailureListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception error) {
        LoginActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Pattern defaultPattern = LoginActivity.PASSWORD_PATTERN;

        Objects.requireNonNull(activity);
        DateFormatter.showMessage(activity, error.getMessage());
        dialog.dismiss();
    }
}
