// Stand-in for a Firebase In-App Messaging cached value, named only by library-internal code of app/clicks/TaskCallback.
package values;

public class StateValue {
}
