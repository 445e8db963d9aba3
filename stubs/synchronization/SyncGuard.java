// Stand-in for Firebase datatransport SynchronizationGuard, named only by library-internal code of app/clicks/TaskCallback.
package synchronization;

public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
