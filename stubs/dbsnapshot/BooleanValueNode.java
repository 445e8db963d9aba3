// Stand-in for the Firebase Realtime Database BooleanValueNode leaf: a boolean.
package dbsnapshot;

public class BooleanValueNode extends LeafNode<Boolean> {
    public BooleanValueNode(Boolean value, SnapshotNode priority) {
        super(value, priority);
    }
}
