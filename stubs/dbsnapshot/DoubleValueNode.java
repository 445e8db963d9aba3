// Stand-in for the Firebase Realtime Database DoubleValueNode leaf: a number with a fraction (stored as a double).
package dbsnapshot;

public class DoubleValueNode extends LeafNode<Double> {
    public DoubleValueNode(double value, SnapshotNode priority) {
        super(value, priority);
    }
}
