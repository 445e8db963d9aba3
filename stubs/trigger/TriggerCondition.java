// Stand-in for Firebase In-App Messaging CommonTypesProto.TriggeringCondition, named only by library-internal branches of the app/clicks consumers.
package trigger;

public final class TriggerCondition {
    private final Event event;

    public TriggerCondition(String eventName) {
        event = new Event(eventName);
    }

    public Event getEvent() {
        return event;
    }

    public static final class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
