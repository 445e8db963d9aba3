package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.dev.pomo.R;

/**
 * The app's loading dialog: one shared, non-cancelable progress dialog that a screen shows while a
 * request runs and hides when the result arrives. Every screen reaches the same instance through
 * {@link #getInstance()}.
 */
public final class LoadingDialog {

    private static LoadingDialog instance;

    private Dialog dialog;

    private LoadingDialog() {
    }

    /** The shared loader. */
    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    /** Shows the loader over the given screen, replacing one still shown over another screen. */
    public void show(Activity activity) {
        // Any loader still up, even over another screen, is closed first, so at most one shows at
        // a time.
        dismiss();
        // Showing a dialog over a finishing activity can fail, so none is shown then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog progress = new Dialog(activity);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.loading_dialog);
        // The dialog is not cancelable: only dismiss() hides it, so every path that shows it must
        // end in dismiss().
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progress.show();
        dialog = progress;
    }

    /** Hides the loader; does nothing when it is not shown. */
    public void dismiss() {
        Dialog progress = dialog;
        // The field is cleared before dismissing, so a second dismiss does nothing.
        dialog = null;
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
