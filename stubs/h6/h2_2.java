// Stand-in for Firebase Storage's DeleteStorageTask (short name h6.h2_2): deletes a reference's file from
// the in-memory bucket and completes the given task.
package h6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class h2_2 implements Runnable {
    private final qc.i_2 ref;
    private final TaskCompletionSource<Void> result;

    public h2_2(qc.i_2 ref, TaskCompletionSource<Void> result) {
        this.ref = ref;
        this.result = result;
    }

    @Override
    public void run() {
        ref.delete(result);
    }
}
