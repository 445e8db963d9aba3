// Stand-in for the Firebase Realtime Database snapshot Node: one immutable node of the in-memory
// tree (a leaf value or a set of named children). Writes build a new tree sharing unchanged nodes.
package dbsnapshot;

import java.util.Collection;
import java.util.Collections;

import dbcore.NodePath;

public abstract class SnapshotNode {

    /** The plain Java value: Long, Double, String, Boolean, a Map of children, or null. */
    public abstract Object getValue();

    public SnapshotNode getPriority() {
        return EmptySnapshotNode.INSTANCE;
    }

    public boolean isEmpty() {
        return false;
    }

    public SnapshotNode getImmediateChild(String key) {
        return EmptySnapshotNode.INSTANCE;
    }

    /** Child keys in the database's key order. */
    public Collection<String> childKeys() {
        return Collections.emptyList();
    }

    public SnapshotNode getChild(NodePath path) {
        SnapshotNode node = this;
        for (NodePath rest = path; !rest.isEmpty() && !node.isEmpty(); rest = rest.popFront()) {
            node = node.getImmediateChild(rest.getFront());
        }
        return path.isEmpty() || !node.isEmpty() ? node : EmptySnapshotNode.INSTANCE;
    }

    /** getChild(path). */
    public SnapshotNode U(NodePath path) {
        return getChild(path);
    }

    /** A leaf gains children by becoming a children node. */
    public SnapshotNode updateImmediateChild(String key, SnapshotNode child) {
        return EmptySnapshotNode.INSTANCE.updateImmediateChild(key, child);
    }

    public SnapshotNode updateChild(NodePath path, SnapshotNode node) {
        if (path.isEmpty()) {
            return node;
        }
        String front = path.getFront();
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }

    /**
     * Compares values only, ignoring priority, unlike Firebase nodes, which also compare
     * priorities.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotNode && java.util.Objects.equals(getValue(), ((SnapshotNode) o).getValue());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getValue());
    }
}
