/*
 * Routes a failed task's exception to one of four actions chosen by kind, with a target object
 * whose type must match that kind. Kinds 0 to 2 show the message on screen and undo UI state: they
 * dismiss the registration loading dialog or re-enable the account fragment's reset button. Any
 * other kind hands the message to a token listener's executor. Each branch casts target, so a
 * target of the wrong type for its kind throws ClassCastException when the failure arrives.
 */
package app.clicks;

import app.ui.AccountFragment;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ScheduledExecutorService;

import callbacks.CallbackRunnable;
import connection.Connection;
import tokens.ExecutorTokenListener;
import tokens.TokenSource;
import app.util.DateFormatter;

public final class FailureListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FailureListener(Object registerActivity, int i) {
        this.kind = i;
        this.target = registerActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                RegisterActivity registerActivity = (RegisterActivity) target;
                registerActivity.loadingDialog.dismiss();
                DateFormatter.showMessage(registerActivity, e.getMessage());
                break;
            }
            case 1: {
                SlideActivity slideActivity = (SlideActivity) target;
                DateFormatter.showMessage(slideActivity, e.getMessage());
                break;
            }
            case 2: {
                AccountFragment accountFragment = (AccountFragment) target;
                DateFormatter.showMessage(accountFragment.getContext(), e.getMessage());
                // Re-enabled so the user can send the reset request again after it failed.
                accountFragment.resetPassButton.setEnabled(true);
                break;
            }
            default: {
                TokenSource.Listener listener = (TokenSource.Listener) target;
                String message = e.getMessage();
                ExecutorTokenListener executorListener = (ExecutorTokenListener) listener;
                ScheduledExecutorService executor = executorListener.executor;
                Connection.TokenCallback callback = executorListener.callback;
                // The callback runs on the listener's own executor, not on the thread that
                // delivered the failure; the 2 is passed through to CallbackRunnable as given.
                executor.execute(new CallbackRunnable(callback, message, 2));
                break;
            }
        }
    }
}
