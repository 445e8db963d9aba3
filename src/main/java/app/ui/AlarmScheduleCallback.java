/*
 * After a successful write, switches a HomeFragment from its start layout to its mining layout and
 * schedules a wake-up broadcast to AlertReceiver delayMillis from now.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dev.pomo.Utility.AlertReceiver;

public final class AlarmScheduleCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final HomeFragment fragment;
    public final long delayMillis;

    public AlarmScheduleCallback(HomeFragment f, long d){
        fragment = f;
        delayMillis = d;
    }

    @Override
    public final void onSuccess(Object result){
        fragment.miningLayout.setVisibility(View.VISIBLE);
        fragment.startMiningLayout.setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        // The trigger time uses the device clock, e.g. now 2,000,000 + delay 600,000 = 2,600,000
        // ms, which is the wall-clock time RTC_WAKEUP expects.
        long triggerAt = now + delayMillis;
        // The views switch even when the fragment is detached, but no alarm is set without a
        // context.
        if (fragment.getContext() != null){
            AlarmManager alarmManager = (AlarmManager) fragment.getContext().getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(fragment.getContext(), AlertReceiver.class);

            // The same request code and intent give a matching PendingIntent each time, so a new
            // alarm replaces any earlier one set with it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.getContext(),
                    1001, alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE);
            // From Android 12 an exact alarm needs the user's permission; without it the
            // platform's inexact alarm is used instead, which may come a little late.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
