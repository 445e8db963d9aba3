package helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.dev.pomo.R;

/**
 * Context for the mining notifications. Creating it makes sure notification channel "1" exists
 * (Android 8 and later), which AlertReceiver posts on.
 */
public class NotificationHelper extends ContextWrapper {
    public static final String CHANNEL_ID = "1";

    public NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        // Notification channels exist only from Android 8. On older versions the manager field
        // stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.mining_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second one, so
            // every new helper may call this.
            manager.createNotificationChannel(channel);
        }
    }
}
