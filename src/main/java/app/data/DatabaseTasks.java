package app.data;

import com.google.android.gms.tasks.Task;

/**
 * One-time reads of a two-level path of the Realtime Database.
 */
public final class DatabaseTasks {

    private DatabaseTasks() {
    }

    /** Reads {@code <a>/<b>} once, e.g. {@code fetch(db, "App", "chatMode")}. */
    public static Task<y9.a_2> fetch(y9.i_2 db, String a, String b) {
        // Each call starts a new read; nothing is cached between calls.
        return db.b().k(a).k(b).d();
    }

    /** The same read, as ReferralCodeLookup names it. */
    public static Task<y9.a_2> fetchChild(y9.i_2 db, String a, String b) {
        // Same path and same Task as fetch, so a change to fetch applies here too.
        return fetch(db, a, b);
    }
}
