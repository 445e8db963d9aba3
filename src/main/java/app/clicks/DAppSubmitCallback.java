/*
 * Finishes a dApp submission once a task that yields a Uri completes. The constructor captures the
 * submitting screen, a caller-owned map and the form text, and onComplete puts the Uri string and
 * the form fields into that map. The map is then written through the DAppRequest reference with
 * the m() and o() calls. ResultHandler action 0 or ErrorHandler action 0 reports the outcome to
 * SubmitDAppActivity.
 */
package app.clicks;

import android.net.Uri;

import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Objects;

public final class DAppSubmitCallback implements OnCompleteListener {
    public final SubmitDAppActivity activity;
    /**
     * Raw HashMap shared with the caller. onComplete adds its six keys to this same instance,
     * replacing any values already stored under them.
     */
    public final HashMap dAppData;
    public final String name;
    public final String goal;
    public final String description;
    public final String url;
    public final String telegramName;

    public DAppSubmitCallback(SubmitDAppActivity activity, HashMap dAppData, String name, String goal, String description, String url, String telegramName) {
        this.activity = activity;
        this.dAppData = dAppData;
        this.name = name;
        this.goal = goal;
        this.description = description;
        this.url = url;
        this.telegramName = telegramName;
    }

    @Override
    public final void onComplete(Task task) {
        SubmitDAppActivity activity = this.activity;
        HashMap dAppData = this.dAppData;
        String name = this.name;
        String goal = this.goal;
        String description = this.description;
        String url = this.url;
        String telegramName = this.telegramName;


        Objects.requireNonNull(activity);
        // isSuccessful() is checked first because getResult() on a failed task throws. A failed
        // task or a null Uri is reported as a failed request (ErrorHandler action 0).
        if (task.isSuccessful() && (Uri) task.getResult() != null) {
                Uri imageUri = (Uri) task.getResult();
                // The Uri is stored as its string form under imageUrl, next to the text fields
                // added below.
                dAppData.put("imageUrl", imageUri.toString());
                dAppData.put("dAppName", name);
                dAppData.put("dAppGoal", goal);
                dAppData.put("dAppDescription", description);
                dAppData.put("dAppUrl", url);
                dAppData.put("telegramName", telegramName);

                y9.i_2.a().b().k("DAppRequest").m().o(dAppData)
                        .addOnSuccessListener(new ResultHandler(activity, 0))
                        .addOnFailureListener(new ErrorHandler(activity, 0));
            } else {
                // A successful task with a null result carries no exception, so a try_again
                // message is wrapped in IllegalStateException to give ErrorHandler text to show.
                // Failed tasks pass their own exception.
                new ErrorHandler(activity, 0).onFailure(task.isSuccessful()
                        ? new IllegalStateException(activity.getString(R.string.try_again)) : task.getException());
            }

    }
}
