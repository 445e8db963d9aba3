// Stand-in for Firebase Cloud Messaging RequestDeduplicator, named only by library-internal code of app/clicks/TaskCallback: requests in flight by key.
package requests;

import java.util.HashMap;
import java.util.Map;

public class PendingRequests {
    public final Map<String, Object> pending = new HashMap<>();
}
