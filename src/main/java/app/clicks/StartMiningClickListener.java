package app.clicks;

import android.view.View;

import com.google.android.gms.tasks.TaskExecutors;

import app.data.DatabaseTasks;
import app.ui.HomeFragment;
import app.ui.ResultCallback;

/**
 * "Start mining": reads the mining duration (App/miningTime); ResultCallback then stores the
 * finish time and sets the alarm.
 */
public final class StartMiningClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public StartMiningClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a userId the finish time has no place to be stored, so the click is ignored.
        if (fragment.userId == null) {
            return;
        }
        // ResultCallback kind 0 runs on the main thread.
        DatabaseTasks.fetch(fragment.database, "App", "miningTime")
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultCallback(fragment, 0));
    }
}
