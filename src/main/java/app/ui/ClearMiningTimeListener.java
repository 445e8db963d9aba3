/*
 * Positive button of the logout warning that DispatchingListener kind 2 builds. It calls n() on
 * the miningFinishTime entry reached from usersRef through the fragment's userId, and hands that
 * task's success to TaskResultHandler with kind 1.
 */
package app.ui;

import android.content.DialogInterface;

import app.clicks.TaskResultHandler;

public final class ClearMiningTimeListener implements DialogInterface.OnClickListener {
    public final ProfileFragment owner;

    public ClearMiningTimeListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileFragment this$0 = owner;
        this$0.usersRef.k(this$0.userId).k("miningFinishTime").n().addOnSuccessListener(new TaskResultHandler(this$0, 1));
    }
}
