package app.clicks;

import android.app.Dialog;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.DateFormatter;

/**
 * Success of the password reset started by ForgotPasswordClickListener: tells the user that the
 * reset mail was sent, then closes the dialog.
 */
public final class LoginResetCallback implements OnSuccessListener<Void> {
    public final LoginActivity activity;
    public final Dialog dialog;

    public LoginResetCallback(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Void result) {
        // The message uses the activity, not the dialog, so dismissing the dialog on the next line
        // does not cut it short.
        DateFormatter.showMessage(activity, activity.getString(R.string.reset_mail_sent));
        dialog.dismiss();
    }
}
