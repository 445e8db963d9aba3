// Stand-in for the Firebase Realtime Database LeafNode: a node holding one value and a priority.
package dbsnapshot;

public abstract class LeafNode<T> extends SnapshotNode {
    protected final T value;
    private final SnapshotNode priority;

    protected LeafNode(T value, SnapshotNode priority) {
        this.value = value;
        this.priority = priority == null ? EmptySnapshotNode.INSTANCE : priority;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public SnapshotNode getPriority() {
        return priority;
    }
}
