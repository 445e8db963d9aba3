/*
 * Handles the wallet screen's click targets. Kind 1 reads the keystore of activity.walletAddress
 * through activity.wallet and hands it, as JSON text, to whichever app the user picks in the
 * chooser. Any other kind leaves the screen as Back would.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.R;

import java.io.IOException;

/**
 * ManageWalletActivity clicks. kind 1: export the wallet's keystore (JSON) through the share
 * sheet; other kinds: back.
 */
public final class ManageWalletClickListener implements View.OnClickListener {
    public final ManageWalletActivity activity;
    public final int kind;

    public ManageWalletClickListener(ManageWalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                String keystore;
                try {
                    // If the read fails, the exception message is shown as a toast and the method
                    // stops before any intent is built.
                    keystore = activity.wallet.readKeystore(activity.walletAddress);
                } catch (IOException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address becomes the share subject and the keystore text the body, so the
                // receiving app gets both in one message.
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("application/json")
                        .putExtra(Intent.EXTRA_SUBJECT, activity.walletAddress)
                        .putExtra(Intent.EXTRA_TEXT, keystore);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.export_wallet)));
                return;
            }
            default:
                activity.onBackPressed();
        }
    }
}
