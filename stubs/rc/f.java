// Stand-in for Firebase Storage's Util (short name rc.f): normalize(String) turns a gs:// location or an
// https download URL of the stand-in bucket into gs://bucket/path.
package rc;

import android.net.Uri;

import java.util.List;

public final class f {
    /** normalize(location); null for an empty location. */
    public static Uri c(String location) {
        if (location == null || location.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(location);
        if ("gs".equalsIgnoreCase(uri.getScheme())) {
            return uri;
        }
        // https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<path>?alt=media
        List<String> segments = uri.getPathSegments();
        int b = segments.indexOf("b");
        int o = segments.indexOf("o");
        if (b < 0 || o != b + 2 || o + 1 >= segments.size()) {
            throw new IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket.");
        }
        return new Uri.Builder().scheme("gs").authority(segments.get(b + 1)).path(segments.get(o + 1)).build();
    }
}
