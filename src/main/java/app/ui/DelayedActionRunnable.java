/*
 * A Runnable whose kind picks the action on target. Kind 0 puts a ReferralFragment's copy button
 * back to its enabled tap-to-copy state, and any other kind calls b(false) on an sb.d_2 target.
 */
package app.ui;

import com.dev.pomo.R;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 requires a ReferralFragment target; any other type throws ClassCastException
            // at the cast.
            case 0:
                ReferralFragment this$0 = (ReferralFragment) target;
                this$0.copyButton.setText(R.string.tap_to_copy);
                this$0.copyButton.setEnabled(true);
                return;

            // Every kind other than 0 lands here, so the target must then be an sb.d_2.
            default:
                {
                    sb.d_2 task = (sb.d_2) target;
                    Object DELETE_CACHE_WORK_TAG = sb.d_2.m;
                    task.b(false);
                    return;
                }
        }
    }
}
