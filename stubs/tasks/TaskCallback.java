// Stand-in for a task continuation type (FCM fallback) named only by a library-internal branch of adapters/MapEntryAdapter.
package tasks;

public interface TaskCallback {
    Object getStatus(Task task);
}
