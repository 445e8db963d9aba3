/*
 * Reacts to a broadcast by posting a notification with the app name as its title and its text
 * taken from a string resource. Tapping it opens MainActivity through an immutable PendingIntent,
 * and the notification then dismisses itself. A NotificationHelper made from the incoming context
 * serves as the Context for the intent, the strings and the system service. Its manager field is
 * filled only while it is still null.
 */
package com.dev.pomo.Utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;

import helper.NotificationHelper;

// Posts a notification that opens MainActivity when the alarm broadcast is received.

public class AlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationHelper myNotification = new NotificationHelper(context);
        Intent notificationIntent = new Intent(myNotification, MainActivity.class);
        notificationIntent.setPackage(myNotification.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(myNotification, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Channel id "1" must name a channel registered elsewhere, because on Android 8 and later
        // a notification posted to an unknown channel is not shown.
        NotificationCompat.Builder myBuilder = new NotificationCompat.Builder(myNotification.getApplicationContext(), "1");
        myBuilder.setContentTitle(myNotification.getText(R.string.app_name));
        myBuilder.setContentText(myNotification.getText(R.string.mining_finished_dl));
        myBuilder.setOnlyAlertOnce(true);
        myBuilder.setSmallIcon(R.drawable.ic_stat_name);
        myBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        myBuilder.setAutoCancel(true);
        myBuilder.setContentIntent(pendingIntent);

        if (myNotification.manager == null) {
            myNotification.manager = (NotificationManager) myNotification.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // With the fixed id 1, each broadcast replaces the earlier notification instead of adding
        // a new one, and setOnlyAlertOnce keeps that replacement silent while the earlier one is
        // still showing.
        myNotification.manager.notify(1, myBuilder.build());
    }
}
