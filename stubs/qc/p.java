// Stand-in for Firebase Storage's StorageTask / UploadTask (short name qc.p): the upload of one file
// from a Uri into the in-memory bucket, run at once; continuations chain on its gms Task.
package qc;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

public class p {
    /** Allowed state changes by state (no states are tracked here, so it stays empty). */
    public static final HashMap<Integer, HashSet<Integer>> j = new HashMap<>();

    /** getError() of a task snapshot. */
    public interface a_2 {
        Exception a();
    }

    final i_2 ref;
    final Uri file;
    final TaskCompletionSource<p> result = new TaskCompletionSource<>();

    p(i_2 ref, Uri file) {
        this.ref = ref;
        this.file = file;
        q_2.c.inProgress.add(this);
    }

    /** run(): reads the file's bytes and stores them under the reference's path. */
    public void z() {
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext()
                .getContentResolver().openInputStream(file)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(String.valueOf(file));
            }
            ref.storage.files.put(ref.path, org.apache.commons.io.IOUtils.toByteArray(in));
            result.trySetResult(this);
        } catch (Exception e) {
            result.trySetException(e);
        }
    }

    /** ensureFinalState(): an upload that did not finish fails, and the task leaves the manager. */
    public void u() {
        result.trySetException(new IllegalStateException("The upload did not finish."));
        q_2.c.a(this);
    }

    /** continueWithTask(executor, continuation); a null executor means the main thread. */
    public <R> Task<R> t(Executor executor, Continuation<p, Task<R>> continuation) {
        return result.getTask().continueWithTask(executor == null ? TaskExecutors.MAIN_THREAD : executor, continuation);
    }
}
