/*
 * Success listener that reports an updated email, dismisses the dialog and writes firebaseUser.Y()
 * into the fragment's email field.
 */
package app.ui;

import android.app.Dialog;

import app.util.DateFormatter;

import com.dev.pomo.R;

public final class EmailUpdatedSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final AccountFragment owner;
    public final Dialog dialog;
    public final g9.r firebaseUser;

    public EmailUpdatedSuccessListener(AccountFragment owner, Dialog dialog, g9.r firebaseUser) {
        this.owner = owner;
        this.dialog = dialog;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public final void onSuccess(Object obj) {
        AccountFragment this$0 = owner;
        Dialog dialog = this.dialog;
        g9.r firebaseUser = this.firebaseUser;
        DateFormatter.showMessage(this$0.getContext(), this$0.getString(R.string.email_updated_confirmed));
        dialog.dismiss();

        // When the email layout has no EditText, only the message and the dismissal happen. Y() is
        // read when this runs, not when the listener was built.
        if (this$0.emailLayout.getEditText() != null) {
            this$0.emailLayout.getEditText().setText(firebaseUser.Y());
        }
    }
}
