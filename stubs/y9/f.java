// Stand-in for com.google.firebase.database.DatabaseReference (short name y9.f): a path in the
// in-memory database, with child, set, update, push and remove. Writes return completed gms Tasks.
package y9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;

import dbcore.NodePath;
import dbsnapshot.NodeFactory;

public class f extends o_2 {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandChars = new int[12];

    f(i_2 repo, NodePath path) {
        super(repo, path, null, false, null);
    }

    /** child(path). */
    public f k(String childPath) {
        return new f(a, path.child(childPath));
    }

    public f child(String childPath) {
        return k(childPath);
    }

    /** setValue(value); ServerValue.TIMESTAMP placeholders are resolved as they are written. */
    public Task<Void> o(Object value) {
        a.write(path, NodeFactory.fromObject(value));
        // The real client completes this task only once the server accepts the write; here it is
        // done before the caller sees it.
        return Tasks.forResult(null);
    }

    public Task<Void> setValue(Object value) {
        return o(value);
    }

    /** updateChildren(map): each key is a path relative to this reference. */
    public Task<Void> p(Map<String, Object> update) {
        a.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        return p(update);
    }

    /** removeValue(). */
    public Task<Void> n() {
        return o(null);
    }

    public Task<Void> removeValue() {
        return n();
    }

    /** push(): a child with a new time-ordered key. */
    public f m() {
        return k(nextPushId(System.currentTimeMillis()));
    }

    public f push() {
        return m();
    }

    public String getKey() {
        return path.getBack();
    }

    public f getParent() {
        NodePath parent = path.getParent();
        return parent == null ? null : new f(a, parent);
    }

    public f getRoot() {
        return new f(a, NodePath.ROOT);
    }

    @Override
    public f getRef() {
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }

    /** Firebase push ids: 8 characters of time, then 12 random ones that count up within one ms. */
    private static synchronized String nextPushId(long now) {
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i--] = 0;
            }
            if (i >= 0) {
                lastRandChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandChars[i]);
        }
        return new String(id);
    }
}
