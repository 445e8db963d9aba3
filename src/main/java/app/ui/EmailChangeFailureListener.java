/*
 * Failure listener for the reauthentication that ReauthClickListener starts. It shows the
 * exception message, clears the field of the given TextInputLayout and re-enables the confirm
 * button so the user can try again.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;

import app.util.DateFormatter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class EmailChangeFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final AccountFragment owner;
    public final TextInputLayout inputLayout;
    public final Button button;

    public EmailChangeFailureListener(AccountFragment owner, TextInputLayout inputLayout, Button button) {
        this.owner = owner;
        this.inputLayout = inputLayout;
        this.button = button;
    }

    @Override
    public final void onFailure(Exception exception) {
        AccountFragment this$0 = owner;
        TextInputLayout inputLayout = this.inputLayout;
        Button button = this.button;
        DateFormatter.showMessage(this$0.getContext(), exception.getMessage());
        EditText passwordEditText = inputLayout.getEditText();
        // A layout without an EditText throws here, after the message and before the button is
        // re-enabled.
        Objects.requireNonNull(passwordEditText);
        passwordEditText.setText("");
        button.setEnabled(true);
    }
}
