package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dev.pomo.R;

/**
 * The "loading ad" overlay shown while a rewarded video loads. One instance for the app; it
 * builds its dialog on the context it is shown on.
 */
public final class AdManager {
    private static AdManager instance;

    private Dialog dialog;
    private Context dialogContext;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void show(Context context) {
        // A null context shows nothing and leaves any current dialog as it is.
        if (context == null) {
            return;
        }
        // A dialog is tied to the context it was built with, so a different context gets a new
        // dialog, and the old one is dismissed first.
        if (dialog == null || dialogContext != context) {
            hide();
            dialogContext = context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_loader_ly);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
