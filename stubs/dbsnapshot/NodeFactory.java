// Stand-in for the Firebase Realtime Database NodeUtilities.NodeFromJSON: turns a value written by
// the app (boxed number, String, Boolean, Map, List, server value or bean) into a tree node.
package dbsnapshot;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import dbapi.DbException;

public final class NodeFactory {
    private NodeFactory() {
    }

    public static SnapshotNode fromObject(Object value) {
        if (value == null) {
            return EmptySnapshotNode.INSTANCE;
        }
        if (value instanceof String) {
            return new StringValueNode((String) value, null);
        }
        if (value instanceof Boolean) {
            return new BooleanValueNode((Boolean) value, null);
        }
        if (value instanceof Float) {
            return new DoubleValueNode(Double.parseDouble(value.toString()), null);
        }
        if (value instanceof Double) {
            return new DoubleValueNode((Double) value, null);
        }
        if (value instanceof Number) {
            return new LongValueNode(((Number) value).longValue(), null);
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".sv")) {
                return new DeferredNode(map, null);
            }
            Map<String, SnapshotNode> children = new HashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                // Keys such as .value and .priority throw here, while Firebase's NodeFromJSON
                // reads the node's value and priority from them.
                if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
                    throw new DbException("Invalid key: " + key
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                SnapshotNode child = fromObject(e.getValue());
                if (!child.isEmpty()) {
                    children.put(key, child);
                }
            }
            return children.isEmpty() ? EmptySnapshotNode.INSTANCE : new ChildrenNode(children);
        }
        if (value instanceof Collection) {
            Map<String, Object> indexed = new HashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) value) {
                indexed.put(String.valueOf(i++), item);
            }
            return fromObject(indexed);
        }
        return fromObject(ha.a_2.toPlain(value));
    }
}
