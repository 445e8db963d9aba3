/*
 * One class serves as a task continuation, a critical section and a reactive action, and casts
 * target and extra differently for each role. As a continuation, kind 0 reports a failed upload
 * step on the submit screen and then asks extra for its download URL; other kinds drop a token
 * from a pending set. execute records every map entry as a dropped event, and run passes a state
 * value to an updater. Neither execute nor run looks at kind.
 */
package app.clicks;

import android.widget.Toast;

import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import handlers.StateUpdater;
import io.reactivex.functions.Action;
import metrics.DroppedEvent;
import requests.PendingRequests;
import qc.i_2;
import synchronization.SyncGuard;
import upload.Uploader;
import values.StateValue;

public final class TaskCallback implements Continuation, SyncGuard.CriticalSection, Action {
    public final int kind;
    public final Object target, extra;

    public TaskCallback(Object target, Object extra, int i) {
        this.kind = i;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object then(Task task) {
        if (kind == 0) {
            SubmitDAppActivity activity = (SubmitDAppActivity) target;
            i_2 source = (i_2) extra;
            // On failure, the third indicator shows a warning, the loading dialog closes and the
            // exception message is shown in a toast; getDownloadUrl on extra is returned whether
            // or not the task succeeded.
            if (!task.isSuccessful()) {
                activity.indicatorThree.setImageResource(R.drawable.shield_warning);
                activity.loadingDialog.dismiss();
                Exception exception = task.getException();
                Toast.makeText(activity, Objects.requireNonNull(exception).getMessage(), Toast.LENGTH_SHORT).show();
            }
            return source.getDownloadUrl();
        }
        PendingRequests pendingRequests = (PendingRequests) target;
        String token = (String) extra;
        // The token is removed while holding the pendingRequests lock, and the same task is
        // returned, so later continuations see its original result.
        synchronized (pendingRequests) {
            pendingRequests.pending.remove(token);
            return task;
        }
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) target;
        Map map = (Map) extra;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each value must be an Integer and each key a String, or the casts throw; the value
            // becomes the result code and the key the id of the dropped record.
            int resultCode = ((Integer) entry.getValue()).intValue();
            String paymentId = (String) entry.getKey();

            uploader.metricsStore.recordDropped(
                    resultCode, DroppedEvent.Reason.INVALID_PAYLOD, paymentId);
        }
        return null;
    }

    @Override
    public void run() {
        StateUpdater updater = (StateUpdater) target;
        StateValue completerState = (StateValue) extra;
        updater.update(completerState);
    }
}
