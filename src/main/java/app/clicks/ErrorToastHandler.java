/*
 * Shows a failed task's exception message as a short toast, on either the chat or the withdraw
 * screen depending on kind.
 */
package app.clicks;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorToastHandler implements OnFailureListener {
    /**
     * 0 selects the chat screen and any other value selects the withdraw screen, so the activity
     * passed in must match.
     */
    private final int    kind;
    private final Object target;

    /**
     * The parameter type accepts any AppCompatActivity, but each branch narrows it further. A
     * mismatched activity throws ClassCastException on failure.
     */
    public ErrorToastHandler(AppCompatActivity activity, int kind) {
        this.kind   = kind;
        this.target = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                ChatActivity a = (ChatActivity) target;
                Toast.makeText(a, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                WithdrawActivity w = (WithdrawActivity) target;
                Toast.makeText(w, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
