package app.clicks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dev.pomo.R;

/**
 * "Join" on the maintenance dialog: opens the community channel where maintenance news is
 * posted, then shows the dialog again, since the app stays closed during maintenance.
 */
public final class MaintenanceClickListener implements DialogInterface.OnClickListener {
    public MaintenanceClickListener(Object maintenanceListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Dialog dialog = (Dialog) dialogInterface;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(dialog.getContext().getString(R.string.community_url)));
        dialog.getContext().startActivity(intent);
        dialog.show();
    }
}
