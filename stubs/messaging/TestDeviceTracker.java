// Stand-in for Firebase In-App Messaging TestDeviceHelper, named only by library-internal branches of the app/clicks consumers.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class TestDeviceTracker {
    public boolean testDevice;
    public boolean freshInstall = true;
    public int fetchCount;
    public final Preferences preferences = new Preferences();

    /** SharedPreferencesUtils: the saved flags. */
    public static final class Preferences {
        public final Map<String, Boolean> values = new HashMap<>();

        public void setBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }
}
