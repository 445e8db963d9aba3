// Stand-in for the Firebase Realtime Database ChildrenNode: named children kept in the database's
// key order (integer keys first, by number, then the other keys as strings).
package dbsnapshot;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode extends SnapshotNode {
    public static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) {
            int c = x.compareTo(y);
            return c != 0 ? c : Integer.compare(a.length(), b.length());
        }
        if (x != null) {
            return -1;
        }
        if (y != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final TreeMap<String, SnapshotNode> children;

    public ChildrenNode(Map<String, SnapshotNode> children) {
        this.children = new TreeMap<>(KEY_ORDER);
        this.children.putAll(children);
    }

    private static Long intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? v : null;
    }

    @Override
    public Object getValue() {
        // This stub always returns a Map, while Firebase returns a List when all keys are integers
        // and the largest is below twice the key count (keys 0, 1, 2 give a List).
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, SnapshotNode> e : children.entrySet()) {
            map.put(e.getKey(), e.getValue().getValue());
        }
        return map;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public SnapshotNode getImmediateChild(String key) {
        SnapshotNode child = children.get(key);
        return child == null ? EmptySnapshotNode.INSTANCE : child;
    }

    @Override
    public Collection<String> childKeys() {
        return children.keySet();
    }

    @Override
    public SnapshotNode updateImmediateChild(String key, SnapshotNode child) {
        TreeMap<String, SnapshotNode> copy = new TreeMap<>(children);
        if (child == null || child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? EmptySnapshotNode.INSTANCE : new ChildrenNode(copy);
    }
}
