// Stand-in for com.google.firebase.database.ServerValue (short name y9.p): TIMESTAMP (field a) is a
// placeholder the database replaces with its current time when the value is written.
package y9;

import java.util.Collections;
import java.util.Map;

public final class p {
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");
    public static final Map<String, String> TIMESTAMP = a;

    private p() {
    }
}
