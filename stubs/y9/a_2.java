// Stand-in for com.google.firebase.database.DataSnapshot (short name y9.a_2): an immutable view of
// one path of the in-memory database. Field a is the indexed node (a.a the tree node), field b
// the reference it was read from.
package y9;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final la.i_2 a;
    public final f b;

    a_2(la.i_2 node, f ref) {
        this.a = node;
        this.b = ref;
    }

    /** child(path). */
    public a_2 a(String childPath) {
        return new a_2(la.i_2.d(a.a.getChild(new dbcore.NodePath(childPath))), b.k(childPath));
    }

    public a_2 child(String childPath) {
        return a(childPath);
    }

    /** exists(). */
    public boolean b() {
        return !a.a.isEmpty();
    }

    public boolean exists() {
        return b();
    }

    /** getChildren(), in key order. */
    public a_2$a c() {
        List<la.m_2> children = new ArrayList<>();
        for (String key : a.a.childKeys()) {
            children.add(new la.m_2(new dbsnapshot.ChildKey(key), a.a.getImmediateChild(key)));
        }
        return new a_2$a(this, children.iterator());
    }

    public Iterable<a_2> getChildren() {
        return c();
    }

    public long getChildrenCount() {
        return a.a.childKeys().size();
    }

    public boolean hasChild(String childPath) {
        return a(childPath).b();
    }

    /** getValue(): Long, Double, String, Boolean, a Map of children, or null. */
    public Object d() {
        return a.a.getValue();
    }

    public Object getValue() {
        return d();
    }

    public Object value() {
        return d();
    }

    /** getValue(Class): the value converted to a boxed type or mapped onto a bean. */
    public <T> T e(Class<T> type) {
        return ha.a_2.b(d(), type);
    }

    public <T> T getValue(Class<T> type) {
        return e(type);
    }

    public <T> T getValueAs(Class<T> type) {
        return e(type);
    }

    public String getKey() {
        return b.getKey();
    }

    public f getRef() {
        return b;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + d() + " }";
    }
}
