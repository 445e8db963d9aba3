/*
 * A Runnable whose action depends on taskType: 0 clears MainActivity's backPressedOnce flag, and
 * any other value shuts down the target as a ScheduledExecutorService. A target of the wrong type
 * fails the cast.
 */
package app.clicks;

import com.dev.pomo.Activity.MainActivity;

import java.util.concurrent.ScheduledExecutorService;

import org.web3j.utils.Async;

public final class FlagResetRunnable implements Runnable {

    public final int taskType;
    public final Object target;

    public FlagResetRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {

        switch (taskType) {
            case 0 -> ((MainActivity) target).backPressedOnce = false;
            default -> ((ScheduledExecutorService) target).shutdown();
        }
    }
}
