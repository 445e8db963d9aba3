// Stand-in for a task type named only by a library-internal branch of adapters/MapEntryAdapter.
package tasks;

public interface Task {
}
