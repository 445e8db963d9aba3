/*
 * Reacts to the notification switch. It chains a task for the general_notices topic on the
 * messaging instance, with a different operation for on and off, and attaches a success listener
 * that shows the matching confirmation. It also saves the new state under the notification key in
 * myPref, which SettingsFragment reads when it builds its view.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public NotificationSwitchListener(SettingsFragment owner) {
        this.owner = owner;
    }

    public final SettingsFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        Fragment fragment = this.owner;
        OnSuccessListener listener;
        Task task;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        if (bl) {
            task = messaging.i.onSuccessTask(new mb.c0("general_notices"));
            listener = new ActionResultListener(fragment, 0);
        } else {
            task = messaging.i.onSuccessTask(new u5.r("general_notices", 5));
            listener = new SwitchResultListener(fragment, 0);
        }
        task.addOnSuccessListener(listener);
        // The preference is written at once, without waiting for the task, and is skipped when the
        // fragment has no activity.
        if (fragment.getActivity() != null) {
            SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("notification", bl);
            editor.apply();
        }
    }
}
