// Stand-in for com.google.firebase.database.Query (short name y9.o_2), the base of DatabaseReference:
// reads, value listeners and orderByChild(..).equalTo(..) filters over the in-memory database.
// Field a is the database (the "repo") the query reads from.
package y9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import dbcore.NodePath;
import dbsnapshot.ChildrenNode;
import dbsnapshot.SnapshotNode;

public class o_2 {
    public final i_2 a;
    public final NodePath path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equalTo;

    o_2(i_2 repo, NodePath path, String orderBy, boolean filtered, Object equalTo) {
        this.a = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    /** orderByChild(key). */
    public o_2 g(String key) {
        return new o_2(a, path, key, false, null);
    }

    public o_2 orderByChild(String key) {
        return g(key);
    }

    /** equalTo(boolean). */
    public o_2 c(boolean value) {
        // Here a later equalTo replaces an earlier one, unlike Firebase, which throws when equalTo
        // is called twice.
        return new o_2(a, path, orderBy, true, value);
    }

    public o_2 equalTo(boolean value) {
        return c(value);
    }

    public o_2 equalTo(String value) {
        return new o_2(a, path, orderBy, true, value);
    }

    public o_2 equalTo(double value) {
        return new o_2(a, path, orderBy, true, value);
    }

    /** get(): a completed Task of the current snapshot, or failed when the rules refuse the read. */
    public Task<a_2> d() {
        // Here get() always completes at once from the in-memory tree, unlike Firebase, which may
        // wait on the server.
        b_2 error = a.readError(path);
        if (error != null) {
            return Tasks.forException(error.toException());
        }
        return Tasks.forResult(snapshot(a.root()));
    }

    public Task<a_2> get() {
        return d();
    }

    /** addValueEventListener(listener). */
    public r b(r listener) {
        a(new da.r0_2(a, listener, this));
        return listener;
    }

    public r addValueEventListener(r listener) {
        return b(listener);
    }

    public void addListenerForSingleValueEvent(r listener) {
        a(new da.r0_2(a, new m_2(this, listener), f()));
    }

    /** removeEventListener(listener). */
    public void h(r listener) {
        a.removeRegistration(listener);
    }

    public void removeEventListener(r listener) {
        h(listener);
    }

    /** addEventRegistration(registration). */
    public void a(da.r0_2 registration) {
        a.addRegistration(registration);
    }

    /** getSpec(): the query itself describes its path and filter. */
    public o_2 f() {
        return this;
    }

    public f getRef() {
        return new f(a, path);
    }

    /** The snapshot this query sees in the given tree. */
    a_2 snapshot(SnapshotNode root) {
        SnapshotNode node = root.getChild(path);
        if (orderBy != null && filtered) {
            NodePath childPath = new NodePath(orderBy);
            Map<String, SnapshotNode> kept = new HashMap<>();
            for (String key : node.childKeys()) {
                SnapshotNode child = node.getImmediateChild(key);
                if (sameValue(child.getChild(childPath).getValue(), equalTo)) {
                    kept.put(key, child);
                }
            }
            node = kept.isEmpty() ? dbsnapshot.EmptySnapshotNode.INSTANCE : new ChildrenNode(kept);
        }
        return new a_2(la.i_2.d(node), getRef());
    }

    private static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored != null && stored.equals(wanted);
    }
}
