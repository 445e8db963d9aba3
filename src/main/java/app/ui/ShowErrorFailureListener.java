/*
 * Failure listener paired with PasswordResetSuccessListener in DeleteAccountClickListener. It
 * shows the exception message and closes the dialog, whether or not the fragment is attached.
 */
package app.ui;

import android.app.Dialog;

import app.util.DateFormatter;

public final class ShowErrorFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final AccountFragment owner;
    public final Dialog dialog;

    public ShowErrorFailureListener(AccountFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception exception) {
        androidx.fragment.app.Fragment this$0 = owner;
        Dialog dialog = this.dialog;
        DateFormatter.showMessage(this$0.getContext(), exception.getMessage());
        dialog.dismiss();
    }
}
