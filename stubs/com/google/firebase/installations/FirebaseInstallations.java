// Stand-in for Firebase Installations: one installation id (FID) per app for the process. Tests can
// make the service unavailable, as it is to a device that is offline before its FID is registered.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseInstallations {
    private static final Map<FirebaseApp, FirebaseInstallations> INSTANCES = new HashMap<>();
    private static boolean unavailable;
    private final String id;

    private FirebaseInstallations() {
        // A FID is 22 url-safe base64 characters from 128 random bits, the first four set to 0111.
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
        bytes[16] = bytes[0];
        bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
        id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 22);
    }

    public static synchronized FirebaseInstallations getInstance(FirebaseApp app) {
        FirebaseInstallations installations = INSTANCES.get(app);
        if (installations == null) {
            // A new random id each process, where the real FID is kept across launches.
            installations = new FirebaseInstallations();
            INSTANCES.put(app, installations);
        }
        return installations;
    }

    /** For tests: whether getId() fails, until set back. */
    public static synchronized void setUnavailable(boolean value) {
        unavailable = value;
    }

    public Task<String> getId() {
        synchronized (FirebaseInstallations.class) {
            if (unavailable) {
                return Tasks.forException(new Exception(
                        "Firebase Installations Service is unavailable. Please try again later."));
            }
        }
        return Tasks.forResult(id);
    }
}
