// Stand-in for Firebase Storage's StorageTaskScheduler (short name qc.r): its command executor runs each
// command at once on the calling thread (the bucket is in memory).
package qc;

import java.util.concurrent.Executor;

public final class r {
    public static final Executor c = Runnable::run;
}
