/*
 * Handles task failures for the registration, withdraw and form-page flows, picking the reaction
 * by kind and casting the target to match. Every branch shows the exception message to the user.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import app.pages.FormPageFragment;
import app.util.ViewUtils;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that picks its action by kind and casts the target accordingly.
 */
public final class FailureHandler implements OnFailureListener {

    private final int    kind;
    private final Object target;

    public FailureHandler(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                RegisterActivity a = (RegisterActivity) target;
                // The loading dialog is dismissed before the message appears, so it does not stay
                // over the error.
                a.loadingDialog.dismiss();
                ViewUtils.showMessage(a, e.getMessage());
                return;
            }
            case 1: {
                WithdrawActivity w = (WithdrawActivity) target;
                // Withdraw failures show a toast, close the loading dialog and log under the
                // activity's tag.
                Toast.makeText(w, e.getMessage(), Toast.LENGTH_SHORT).show();
                w.loadingDialog.dismiss();
                Log.e(w.tag, "onFailure: " + e.getMessage());
                return;
            }
            default: {
                // Covers any kind other than 0 or 1. It uses the fragment's context, which is null
                // once the fragment is detached.
                FormPageFragment frag = (FormPageFragment) target;
                ViewUtils.showMessage(frag.getContext(), e.getMessage());
                return;
            }
        }
    }
}
