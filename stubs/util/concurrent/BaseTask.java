// Stand-in for the ForkJoinTask base (streamsupport style) of the library-internal util/concurrent/AbstractCountedTask: a status, set once to a completion or a failure.
package util.concurrent;

public abstract class BaseTask<T> {
    /** The status of a task that failed. */
    public static final int EXCEPTIONAL = Integer.MIN_VALUE;

    /** Non-negative while running; a negative completion or EXCEPTIONAL once done. */
    public volatile int status;
    public Throwable failure;

    /** Records ex unless already done; gives the status afterwards. */
    public synchronized int recordFailure(Throwable ex) {
        if (status >= 0) {
            failure = ex;
            status = EXCEPTIONAL;
        }
        return status;
    }

    public synchronized void setCompletion(int completion) {
        if (status >= 0) {
            status = completion;
        }
    }

    public abstract T getResult();

    /** Runs the task's work (exec); true when that completed it. */
    public abstract boolean cancel();

    public void propagateError(Throwable ex) {
    }
}
