/*
 * After an earlier task succeeds, writes a value from the user object into the email child of that
 * user's entry under Users and, once the write succeeds, passes the same fragment, dialog and user
 * to EmailUpdatedSuccessListener.
 */
package app.ui;

import android.app.Dialog;

import com.google.android.gms.tasks.OnSuccessListener;
import y9.i_2;

public final class EmailUpdateListener implements OnSuccessListener {
    public final AccountFragment outer;
    public final g9.r user;
    public final Dialog dialog;

    public EmailUpdateListener(AccountFragment outer, g9.r user, Dialog dialog) {
        this.outer = outer;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Update the email address in the database
        i_2.getInstance().getReference().child("Users").child(user.c0()).child("email").o(user.Y()).addOnSuccessListener(new EmailUpdatedSuccessListener(outer, dialog, user));
    }
}
