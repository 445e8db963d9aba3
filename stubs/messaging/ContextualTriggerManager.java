// Stand-in for Firebase In-App Messaging AnalyticsEventsManager, named only by library-internal branches of the app/clicks consumers.
package messaging;

import java.util.HashSet;
import java.util.Set;

public class ContextualTriggerManager {
    public final TriggerListener triggerListener = new TriggerListener();

    /** AnalyticsConnectorHandle: the registered event names. */
    public static final class TriggerListener {
        public final Set<String> events = new HashSet<>();

        public void setEvents(Set<String> names) {
            events.clear();
            events.addAll(names);
        }
    }
}
