/*
 * A success callback that acts on its result according to setupType. Type 0 wires MainActivity's
 * trade button to MainClickRouter type 0, but only when the snapshot yields a boolean true. Type 1
 * calls g on the store when messaging.g.b() holds. Any other value forwards the Boolean result to
 * RemoteConfigManager.a.
 */
package app.clicks;

import com.dev.pomo.Activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class MainSetupListener implements OnSuccessListener {

    public final int setupType;

    public final Object target;

    public MainSetupListener(Object target, int setupType) {

        this.setupType = setupType;

        this.target = target;
    }

    @Override
    public void onSuccess(Object o) {

        switch (setupType) {

            case 0 -> {
                MainActivity activity = (MainActivity) target;
                y9.a_2 snapshot = (y9.a_2) o;
                if (snapshot.b()) {
                    Boolean enabled = snapshot.e(boolean.class);
                    // A null or false value leaves the button without a click listener set here.
                    if (enabled != null && enabled) {
                        activity.tradeFab.setOnClickListener(new MainClickRouter(activity, 0));
                    }
                }
            }

            case 1 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                yb.l0_2 store = (yb.l0_2) o;
                if (messaging.g.b()) {
                    store.g();
                }
            }

            default -> RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) o);
        }
    }
}
