// Stand-in for the Firebase Realtime Database LongValueNode leaf: a whole number (stored as a long).
package dbsnapshot;

public class LongValueNode extends LeafNode<Long> {
    public LongValueNode(Long value, SnapshotNode priority) {
        super(value, priority);
    }
}
