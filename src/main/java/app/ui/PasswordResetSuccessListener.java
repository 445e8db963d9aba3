package app.ui;

import android.app.Dialog;

import app.util.DateFormatter;

import com.dev.pomo.R;

/**
 * Success callback for the delete-account request. It shows a confirmation and dismisses the
 * dialog only while the fragment is attached.
 */
public final class PasswordResetSuccessListener implements k7.f {
    public final AccountFragment owner;
    public final Dialog dialog;

    public PasswordResetSuccessListener(AccountFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void b(Object obj) {
        androidx.fragment.app.m_2 this$0 = owner;
        Dialog dialog = this.dialog;
        Void it = (Void) obj;
        int i = AccountFragment.initialValue;
        if (this$0.m() != null) {
            DateFormatter.l(this$0.m(), this$0.m().getResources().getString(R.string.pass_reset_email_confirmed));
            dialog.dismiss();
        }
    }
}
