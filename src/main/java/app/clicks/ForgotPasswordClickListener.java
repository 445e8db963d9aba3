/*
 * Handles the send button of the login screen's password-reset dialog. It checks the typed email
 * and, only when valid, disables the button and starts FirebaseAuth's d call with that address.
 * LoginResetCallback receives success and LoginFailureListener receives failure, both on the main
 * thread and both given the login screen and the dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final TextInputLayout emailLayout;
    public final Button sendButton;
    public final Dialog dialog;

    public ForgotPasswordClickListener(LoginActivity activity, TextInputLayout emailLayout, Button sendButton, Dialog dialog) {
        this.activity = activity;
        this.emailLayout = emailLayout;
        this.sendButton = sendButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        TextInputLayout emailLayout = this.emailLayout;
        Button sendButton = this.sendButton;
        Dialog dialog = this.dialog;
        Pattern defaultPattern = LoginActivity.PASSWORD_PATTERN;
        String email;
        boolean valid;

        Objects.requireNonNull(activity);
        Objects.requireNonNull(emailLayout.getEditText());
        email = emailLayout.getEditText().getText().toString().trim();
        // An empty field and a malformed address get different messages. A valid address clears
        // any error left from an earlier tap.
        if (email.isEmpty()) {
            emailLayout.setError(activity.getString(R.string.empty));
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError(activity.getString(R.string.enter_valid_email));
            valid = false;
        } else {
            emailLayout.setError(null);
            valid = true;
        }

        if (valid) {
            // The button is disabled before the request, so repeated taps cannot send it twice.
            // Nothing here enables it again; on failure, LoginFailureListener dismisses the whole
            // dialog.
            sendButton.setEnabled(false);
            Objects.requireNonNull(emailLayout.getEditText());
            // The email is read and trimmed again from the field instead of reusing email, so both
            // readings give the same text.
            String emailToReset = emailLayout.getEditText().getText().toString().trim();
            Task<Void> resetTask = FirebaseAuth.getInstance().d(emailToReset);

            resetTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginResetCallback(activity, dialog));
            resetTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LoginFailureListener(activity, dialog));
        }
    }
}
