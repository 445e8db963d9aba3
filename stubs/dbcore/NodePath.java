// Stand-in for the Firebase Realtime Database core Path (com.google.firebase.database.core.Path):
// an immutable list of child keys from the root of the in-memory tree.
package dbcore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keys are plain Strings in this stub, while Firebase's Path holds ChildKey objects, so getFront
 * and getBack return String here.
 */
public final class NodePath {
    public static final NodePath ROOT = new NodePath("");

    private final String[] keys;

    public NodePath(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.keys = parts.toArray(new String[0]);
    }

    private NodePath(String[] keys) {
        this.keys = keys;
    }

    public NodePath child(String path) {
        NodePath more = new NodePath(path);
        String[] joined = Arrays.copyOf(keys, keys.length + more.keys.length);
        System.arraycopy(more.keys, 0, joined, keys.length, more.keys.length);
        return new NodePath(joined);
    }

    public NodePath getParent() {
        return keys.length == 0 ? null : new NodePath(Arrays.copyOf(keys, keys.length - 1));
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public int size() {
        return keys.length;
    }

    public String getFront() {
        return keys.length == 0 ? null : keys[0];
    }

    public NodePath popFront() {
        return keys.length == 0 ? this : new NodePath(Arrays.copyOfRange(keys, 1, keys.length));
    }

    public String getBack() {
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    /** True when other is this path or lies below it. */
    public boolean contains(NodePath other) {
        if (other.keys.length < keys.length) {
            return false;
        }
        for (int i = 0; i < keys.length; i++) {
            if (!keys[i].equals(other.keys[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodePath && Arrays.equals(keys, ((NodePath) o).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString() {
        return keys.length == 0 ? "/" : "/" + String.join("/", keys);
    }
}
