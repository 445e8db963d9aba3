// Stand-in for Firebase In-App Messaging InAppMessageStreamManager, named only by library-internal branches of the app/clicks consumers.
package messaging;

public class MessageStreamManager {
    public ImpressionStore impressionStore = new ImpressionStore();
}
