/*
 * Dialog button listener that opens this app's store page, built from its package name with
 * ACTION_VIEW, and then shows the activity's update dialog again as non-cancelable.
 */
package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dev.pomo.Activity.MainActivity;

import java.util.Objects;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity.UpdateDialogHandler parent;

    public RateDialogClickListener(MainActivity.UpdateDialogHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.UpdateDialogHandler handler = parent;
        Objects.requireNonNull(handler);
        String url = "https://play.google.com/store/apps/details?id=" + handler.outer.getPackageName();
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse(url));
        handler.outer.startActivity(playStoreIntent);
        // With cancelable set to false, back presses and outside taps cannot dismiss the dialog.
        // show is skipped while the activity is finishing, because showing a dialog in a finishing
        // activity's window can throw.
        handler.outer.updateDialog.setCancelable(false);
        if (!handler.outer.isFinishing()) {
            handler.outer.updateDialog.show();
        }
    }
}
