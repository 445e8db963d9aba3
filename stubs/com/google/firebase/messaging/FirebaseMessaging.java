// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions are recorded in
// memory by its topics subscriber (yb.l0_2) and every task succeeds.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** topicsSubscriberTask */
    public final Task<yb.l0_2> i = Tasks.forResult(new yb.l0_2());

    /** autoInit */
    public final AutoInit g = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return i.onSuccessTask(new mb.c0(topic));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return i.onSuccessTask(new u5.r(topic, 5));
    }

    /** Whether messages are received without an explicit start (always, here). */
    public static final class AutoInit {
        /** isEnabled() */
        public boolean b() {
            // Fixed true here; the real setting can be turned off.
            return true;
        }
    }
}
