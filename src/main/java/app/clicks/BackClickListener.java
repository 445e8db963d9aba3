package app.clicks;

import android.app.Activity;
import android.view.View;

import com.dev.pomo.Activity.LoginActivity;

/**
 * Back arrow of a screen: leaves it as the system Back key would. Kind 0 is LoginActivity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call onBackPressed. Kind 0 only fixes the cast to LoginActivity; any other
        // kind needs an Activity target.
        switch (kind) {
            case 0:
                ((LoginActivity) target).onBackPressed();
                break;
            default:
                ((Activity) target).onBackPressed();
                break;
        }
    }
}
