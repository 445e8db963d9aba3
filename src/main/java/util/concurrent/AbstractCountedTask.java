/*
 * Counts the pending subtasks of each task by compare-and-swap on the field h and links each task
 * to an optional parent. release decrements the first non-zero count found up the parent chain,
 * and completes the root once every count on the chain reaches zero. releaseAndNotify does the
 * same but calls onTerminate on each zero-count task, passing the child it came from.
 * propagateError records a failure on each ancestor in turn and stops at the root, at a finished
 * parent, or when recordFailure returns anything but Integer.MIN_VALUE.
 */
package util.concurrent;

import sun.misc.Unsafe;

public abstract class AbstractCountedTask<T> extends BaseTask<T> {
    public static final Unsafe UNSAFE = UnsafeHolder.UNSAFE;
    public static final long PENDING_OFFSET;
    static {
        try {
            // The offset of h is looked up once; if the field cannot be found, class
            // initialisation fails.
            PENDING_OFFSET = UNSAFE.objectFieldOffset
                (AbstractCountedTask.class
                        .getDeclaredField("h"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    public final AbstractCountedTask<?> parent;
    // Pending count, updated through Unsafe.
    public volatile int h;
    public AbstractCountedTask() {
        parent = null;
    }
    public AbstractCountedTask(AbstractCountedTask<?> parent) {
        this.parent = parent;
    }
    public void onTerminate(AbstractCountedTask<?> caller) {}
    public abstract void runTask();
    @Override
    public T getResult() { return null; }
    @Override
    public final boolean cancel() {
        runTask();
        return false;
    }
    @Override
    public void propagateError(Throwable ex) {
        for (AbstractCountedTask<?> a = this, p;;) {
            if ((p = a.parent) == null || p.status < 0 || // already done
                    p.recordFailure(ex) != Integer.MIN_VALUE)
                break;
            a = p;
        }
    }
    public final void addPending(int delta) {
        int p;
        // Retries until no other thread changed h in between; with h = 2 and delta = 3 the count
        // becomes 5.
        do {} while (!UNSAFE.compareAndSwapInt
                (this, PENDING_OFFSET, p = h, p + delta));
    }
    public final void release() {
        for (AbstractCountedTask<?> a = this, p;;) {
            int c;
            // A zero count means this task has nothing pending, so the walk moves on to the
            // parent; a task with count 1 is instead decremented to 0 and the walk stops.
            if ((c = a.h) == 0) {
                if ((p = a.parent) != null)
                    a = p;
                else {
                    // A root with no pending work is completed with the negative status
                    // -268435456.
                    a.setCompletion(-(1 << 28));
                    break;
                }
            }
            else if (UNSAFE.compareAndSwapInt
                    (a, PENDING_OFFSET, c, c - 1))
                break;
        }
    }
    public final void releaseAndNotify() {
        for (AbstractCountedTask<?>
                a = this, s = a, p;;) {
            int c;
            if ((c = a.h) == 0) {
                // s is this task on the first step and, after that, the child the walk came up
                // from.
                a.onTerminate(s);
                if ((p = a.parent) == null) {
                    a.setCompletion(-(1 << 28));
                    break;
                }
                s = a;
                a = p;
            }
            else if (UNSAFE.compareAndSwapInt
                    (a, PENDING_OFFSET, c, c - 1))
                break;
        }
    }
}
