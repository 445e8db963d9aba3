// Stand-in for the Firebase Realtime Database EmptyNode: the node of a path that holds no data.
package dbsnapshot;

import java.util.Collections;

public final class EmptySnapshotNode extends ChildrenNode {
    public static final EmptySnapshotNode INSTANCE = new EmptySnapshotNode();

    private EmptySnapshotNode() {
        super(Collections.emptyMap());
    }

    @Override
    public SnapshotNode getPriority() {
        return this;
    }
}
