// Stand-in for Firebase In-App Messaging Logging, named only by library-internal branches of the app/clicks consumers.
package logging;

import android.util.Log;

public final class InAppLog {
    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
