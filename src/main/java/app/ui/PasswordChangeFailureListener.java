/*
 * Failure listener that shows the exception message, empties the field of the given input layout
 * and re-enables the button. Its body matches EmailChangeFailureListener.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;

import app.util.DateFormatter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class PasswordChangeFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final AccountFragment owner;
    public final TextInputLayout inputLayout;
    public final Button button;

    public PasswordChangeFailureListener(AccountFragment owner, TextInputLayout inputLayout, Button button) {
        this.owner = owner;
        this.inputLayout = inputLayout;
        this.button = button;
    }

    @Override
    public final void onFailure(Exception exception) {
        androidx.fragment.app.Fragment this$0 = owner;
        TextInputLayout inputLayout = this.inputLayout;
        Button button = this.button;
        DateFormatter.showMessage(this$0.getContext(), exception.getMessage());
        EditText passwordEditText = inputLayout.getEditText();
        // A layout without an EditText throws here, after the message is shown but before the
        // button is re-enabled.
        Objects.requireNonNull(passwordEditText);
        passwordEditText.setText("");
        button.setEnabled(true);
    }
}
