// Stand-in for com.google.firebase.database.FirebaseDatabase (short name y9.i_2): one in-memory
// Realtime Database for the whole process. It starts from the data file firebase-data.json on the
// classpath, applies writes at once and tells value listeners, on the main looper, whenever the
// data at or below their path changes. Tests can make its rules refuse reads below a path.
package y9;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import dbapi.DbException;
import dbcore.NodePath;
import dbsnapshot.DeferredNode;
import dbsnapshot.LongValueNode;
import dbsnapshot.NodeFactory;
import dbsnapshot.SnapshotNode;

public class i_2 {
    public static final String DATA_FILE = "/firebase-data.json";
    private static i_2 instance;

    private SnapshotNode root;
    private final List<da.r0_2> registrations = new ArrayList<>();
    private final List<NodePath> denied = new ArrayList<>();

    private i_2() {
        root = load();
    }

    /** getInstance(). */
    public static synchronized i_2 a() {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }

    public static i_2 getInstance() {
        return a();
    }

    /** For tests: reloads the data file and drops every listener. */
    public static synchronized void reset() {
        i_2 db = a();
        synchronized (db) {
            db.root = load();
            db.registrations.clear();
            db.denied.clear();
        }
    }

    /** For tests: from now until reset(), the rules refuse reads at or below this path. */
    public static synchronized void deny(String path) {
        i_2 db = a();
        synchronized (db) {
            db.denied.add(new NodePath(path));
        }
    }

    /** For tests: how many value listeners are attached at this path. */
    public static synchronized int listenerCount(String path) {
        i_2 db = a();
        NodePath watched = new NodePath(path);
        synchronized (db) {
            return (int) db.registrations.stream().filter(reg -> reg.c.path.equals(watched)).count();
        }
    }

    /** The error a refused read reports, or null when the path may be read. */
    synchronized b_2 readError(NodePath path) {
        for (NodePath refused : denied) {
            if (refused.contains(path)) {
                return new b_2(-3, "Permission denied");
            }
        }
        return null;
    }

    /** getReference(): the root. */
    public f b() {
        return new f(this, NodePath.ROOT);
    }

    public f getReference() {
        return b();
    }

    /** The root reference, as getReference(). */
    public f getRoot() {
        return b();
    }

    public f getReference(String path) {
        return new f(this, new NodePath(path));
    }

    synchronized SnapshotNode root() {
        return root;
    }

    synchronized void write(NodePath path, SnapshotNode node) {
        SnapshotNode before = root;
        root = root.updateChild(path, resolve(node, System.currentTimeMillis()));
        notifyChanged(before, path);
    }

    synchronized void update(NodePath path, Map<String, Object> values) {
        SnapshotNode before = root;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            root = root.updateChild(path.child(e.getKey()), resolve(NodeFactory.fromObject(e.getValue()), now));
        }
        notifyChanged(before, path);
    }

    synchronized void addRegistration(da.r0_2 registration) {
        b_2 error = readError(registration.c.path);
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(() -> registration.b.a(error));
            return;
        }
        registrations.add(registration);
        deliver(registration, registration.c.snapshot(root));
    }

    synchronized void removeRegistration(r listener) {
        registrations.removeIf(reg -> reg.b == listener);
    }

    private synchronized boolean registered(da.r0_2 registration) {
        return registrations.contains(registration);
    }

    /** Every listener whose query path is above, at or below the write and whose data changed. */
    private void notifyChanged(SnapshotNode before, NodePath written) {
        for (da.r0_2 reg : new ArrayList<>(registrations)) {
            NodePath watched = reg.c.path;
            if (!watched.contains(written) && !written.contains(watched)) {
                continue;
            }
            a_2 now = reg.c.snapshot(root);
            if (!Objects.equals(reg.c.snapshot(before).d(), now.d())) {
                deliver(reg, now);
            }
        }
    }

    private void deliver(da.r0_2 registration, a_2 snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered(registration)) {
                registration.b.b(snapshot);
            }
        });
    }

    /** Replaces server value placeholders (ServerValue.TIMESTAMP) with the time of the write. */
    private static SnapshotNode resolve(SnapshotNode node, long now) {
        // Only ServerValue.TIMESTAMP is resolved in this stub. The real client also resolves
        // ServerValue.increment(), which throws DbException here.
        if (node instanceof DeferredNode) {
            if (!((DeferredNode) node).isTimestamp()) {
                throw new DbException("Unknown server value: " + node.getValue());
            }
            return new LongValueNode(now, null);
        }
        SnapshotNode out = node;
        for (String key : node.childKeys()) {
            SnapshotNode child = node.getImmediateChild(key);
            SnapshotNode resolved = resolve(child, now);
            if (resolved != child) {
                out = out.updateImmediateChild(key, resolved);
            }
        }
        return out;
    }

    private static SnapshotNode load() {
        try (InputStream in = i_2.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                return dbsnapshot.EmptySnapshotNode.INSTANCE;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return NodeFactory.fromObject(plain(new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()))));
        } catch (IOException | JSONException e) {
            throw new DbException("Cannot read " + DATA_FILE, e);
        }
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
