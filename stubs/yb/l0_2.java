// Stand-in for Firebase Cloud Messaging's TopicsSubscriber (short name yb.l0_2): the set of subscribed
// topics, kept in memory.
package yb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class l0_2 {
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public Task<Void> subscribeToTopic(String topic) {
        // Completes at once here, unlike Firebase, which waits on the server.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** startTopicsSyncIfNecessary(): changes are recorded at once, so nothing waits for a sync. */
    public void g() {
    }
}
