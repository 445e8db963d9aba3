// Stand-in for the Firebase Realtime Database NamedNode (short name la.m_2): a child's key (field a)
// with its node (field b).
package la;

import dbsnapshot.ChildKey;
import dbsnapshot.SnapshotNode;

public final class m_2 {
    public final ChildKey a;
    public final SnapshotNode b;

    public m_2(ChildKey key, SnapshotNode node) {
        this.a = key;
        this.b = node;
    }
}
