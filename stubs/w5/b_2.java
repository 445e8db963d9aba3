// Stand-in for Firebase datatransport SynchronizationGuard (short name w5.b_2), named only by library-internal code of app/clicks/MultiTaskListener.
package w5;

public final class b_2 {
    /** CriticalSection: execute() */
    public interface a_2 {
        Object g();
    }
}
