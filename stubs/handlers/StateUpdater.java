// Stand-in for a Firebase In-App Messaging in-memory cache, named only by library-internal code of app/clicks/TaskCallback: keeps the last value.
package handlers;

import values.StateValue;

public class StateUpdater {
    public StateValue current;

    public void update(StateValue value) {
        current = value;
    }
}
