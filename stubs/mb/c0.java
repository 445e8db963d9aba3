// Stand-in for Firebase Cloud Messaging's subscribe continuation (short name mb.c0):
// subscriber -> subscriber.subscribeToTopic(topic).
package mb;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class c0 implements SuccessContinuation<yb.l0_2, Void> {
    private final String topic;

    public c0(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(yb.l0_2 subscriber) {
        return subscriber.subscribeToTopic(topic);
    }
}
