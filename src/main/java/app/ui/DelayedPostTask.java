/*
 * Timer task that, on each run, posts the fragment's slide runnable to its handler, so the
 * runnable executes on the handler's thread rather than the timer thread.
 */
package app.ui;

import java.util.TimerTask;

public class DelayedPostTask extends TimerTask {

    public final DAppsFragment owner;

    public DelayedPostTask(DAppsFragment dAppsFragment) {
        owner = dAppsFragment;
    }

    @Override
    public void run() {
        owner.handler.post(owner.slideRunnable);
    }

}
