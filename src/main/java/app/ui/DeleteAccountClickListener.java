/*
 * Click handler that disables its button, reads Y() from the signed-in user held in FirebaseAuth
 * field f and passes it to auth.d. The task's outcome is routed on the main thread: success goes
 * to PasswordResetSuccessListener and failure to ShowErrorFailureListener, and each of them shows
 * a message and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final AccountFragment owner;
    public final TextView button;
    public final Dialog dialog;

    public DeleteAccountClickListener(AccountFragment owner, TextView button, Dialog dialog) {
        this.owner = owner;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment this$0 = owner;
        TextView button = this.button;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        // Disabled first so a repeated tap cannot start a second request. Neither listener used
        // below re-enables it.
        button.setEnabled(false);
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        final g9.r user = auth.f;
        // Throws NullPointerException when no user is signed in, before any request is made.
        Objects.requireNonNull(user);
        String userId = user.Y();
        Objects.requireNonNull(userId);
        com.google.android.gms.tasks.Task<Void> task = auth.d(userId);
        // Both listeners run on MAIN_THREAD, so they may touch views and the dialog.
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new PasswordResetSuccessListener(this$0, dialog));
        task.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new ShowErrorFailureListener(this$0, dialog));
    }
}
