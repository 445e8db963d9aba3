// Stand-in for an merged Firebase lambda class (short name u5.r); kind 5 is Firebase Cloud Messaging's
// unsubscribe continuation: subscriber -> subscriber.unsubscribeFromTopic(topic). No other kind is made.
package u5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class r implements SuccessContinuation<yb.l0_2, Void> {
    private final String topic;
    private final int kind;

    public r(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(yb.l0_2 subscriber) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        return subscriber.unsubscribeFromTopic(topic);
    }
}
