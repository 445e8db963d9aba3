// Stand-in for Firebase Performance's RemoteConfigManager: only the fetch-result callback that
// MainSetupListener's internal branch calls.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public volatile boolean activated;

    /** The remote config fetch callback: records whether fetched values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }
}
