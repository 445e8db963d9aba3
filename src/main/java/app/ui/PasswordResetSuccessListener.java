/*
 * Success listener that DeleteAccountClickListener attaches. When the fragment still has a
 * context, it shows the reset-confirmed message and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;

import app.util.DateFormatter;

import com.dev.pomo.R;

public final class PasswordResetSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final AccountFragment owner;
    public final Dialog dialog;

    public PasswordResetSuccessListener(AccountFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        androidx.fragment.app.Fragment this$0 = owner;
        Dialog dialog = this.dialog;
        // When the fragment is detached nothing happens, so the dialog stays open.
        if (this$0.getContext() != null) {
            DateFormatter.showMessage(this$0.getContext(), this$0.getContext().getResources().getString(R.string.pass_reset_email_confirmed));
            dialog.dismiss();
        }
    }
}
