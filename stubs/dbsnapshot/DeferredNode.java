// Stand-in for the Firebase Realtime Database DeferredValueNode: a server value placeholder such as
// ServerValue.TIMESTAMP ({".sv": "timestamp"}), replaced by the store when it is written.
package dbsnapshot;

import java.util.Map;

public class DeferredNode extends LeafNode<Map<?, ?>> {
    public DeferredNode(Map<?, ?> serverValue, SnapshotNode priority) {
        super(serverValue, priority);
    }

    public boolean isTimestamp() {
        return "timestamp".equals(value.get(".sv"));
    }
}
