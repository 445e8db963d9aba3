/*
 * Runs one of three click actions, chosen by the type code given at construction: 0 dismisses a
 * HomeFragment's reward dialog, 1 opens a store listing from a SettingsFragment, and any other
 * code starts an imageUrl call chain for a ProfileFragment.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.ProfileFragment;
import app.profile.RemoveImageListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast in onClick according to type, so a fragment that does not match
     * its code throws ClassCastException on click.
     */
    public final Object form;
    public final int type;

    public ActionClickListener(Fragment f, int t) {
        type = t;
        form = f;
    }

    @Override
    public final void onClick(View v){
        switch (type){
            case 0:
                ((HomeFragment) form).rewardDialog.dismiss();
                break;
            case 1:
                SettingsFragment f = (SettingsFragment) form;
                Intent intent;
                // A detached fragment has no context, so the click does nothing.
                if (f.getContext() == null){
                    break;
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dev.pomo"));
                    f.getContext().startActivity(intent);
                }
                break;
            default:
                ProfileFragment fr = (ProfileFragment) form;
                // Without a userId the click does nothing; otherwise success goes to
                // ActionResultListener with code 1 and failure to RemoveImageListener.
                if (fr.userId != null){
                    com.google.android.gms.tasks.Task<Void> removeTask = fr.usersRef.k(fr.userId)
                            .k("imageUrl").n();
                    removeTask.addOnSuccessListener(new ActionResultListener(fr, 1))
                            .addOnFailureListener(new RemoveImageListener(fr));
                }
                break;
        }
    }
}
