// Stand-in for the Firebase Realtime Database IndexedNode (short name la.i_2): the node a DataSnapshot
// wraps; field a is the tree node itself.
package la;

import dbsnapshot.SnapshotNode;

public final class i_2 {
    public final SnapshotNode a;

    private i_2(SnapshotNode node) {
        this.a = node;
    }

    /** IndexedNode.from(node); the node may come typed as Object (a NamedNode's node). */
    public static i_2 d(Object node) {
        return new i_2((SnapshotNode) node);
    }
}
