// Stand-in for the Firebase Realtime Database StringValueNode leaf: a string.
package dbsnapshot;

public class StringValueNode extends LeafNode<String> {
    public StringValueNode(String value, SnapshotNode priority) {
        super(value, priority);
    }
}
