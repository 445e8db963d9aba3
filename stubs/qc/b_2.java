// Stand-in for Firebase Storage's FirebaseStorage (short name qc.b_2): one bucket for the process, its
// files kept in memory by path.
package qc;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final String BUCKET = "pomo.appspot.com";
    private static final b_2 INSTANCE = new b_2();

    /** File bytes by path ("profileImages/1700000000000"). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** getInstance() */
    public static b_2 c() {
        return INSTANCE;
    }

    /** getReference(): the bucket root. */
    public i_2 e() {
        return new i_2(this, "");
    }

    /** getReference(Uri) for a gs://bucket/path location. */
    public i_2 f(Uri uri) {
        if (!"gs".equals(uri.getScheme()) || !BUCKET.equals(uri.getAuthority())) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new i_2(this, path.startsWith("/") ? path.substring(1) : path);
    }
}
