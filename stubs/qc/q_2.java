// Stand-in for Firebase Storage's StorageTaskManager (short name qc.q_2): the uploads in progress.
package qc;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class q_2 {
    /** getInstance() */
    public static final q_2 c = new q_2();

    final Set<p> inProgress = Collections.synchronizedSet(new HashSet<>());

    /** unRegister(task) */
    public void a(p task) {
        inProgress.remove(task);
    }
}
