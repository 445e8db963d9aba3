// Stand-in for Firebase In-App Messaging Logging (short name a7.w2_2), named by android/support/v4/media/a_2.
package a7;

import android.util.Log;

public final class w2_2 {
    /** logi(message) */
    public static void f(String message) {
        Log.i("FIAM.Headless", message);
    }
}
