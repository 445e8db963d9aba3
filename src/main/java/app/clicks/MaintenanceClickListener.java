package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;

/**
 * "Join" on the maintenance dialog: opens the community channel where maintenance news is
 * posted, then shows the dialog again, since the app stays closed during maintenance.
 */
public final class MaintenanceClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MaintenanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The channel address comes from a string resource.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.community_url)));
        activity.startActivity(intent);
        // The button dismisses its dialog, so a new one is shown from the same builder.
        if (!activity.isFinishing()) {
            // The dialog is not shown again once the activity is finishing, because there is no
            // window left to show it on.
            activity.maintenanceDialog.show();
        }
    }
}
