/*
 * Handles the positive button of the wallet-created dialog. When the wallet's private key is
 * non-null, it puts the key on the clipboard and shows a short toast. It then opens
 * ManageWalletActivity with the wallet address and the password captured at construction.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.wallet.WalletInfo;
import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.R;

public final class CopyKeyDialogListener implements DialogInterface.OnClickListener {

    public final WalletActivity activity;
    public final WalletInfo walletInfo;
    public final String password;

    public CopyKeyDialogListener(WalletActivity activity,
                                 WalletInfo walletInfo,
                                 String password) {
        this.activity = activity;
        this.walletInfo = walletInfo;
        this.password = password;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String privateKey = walletInfo.privateKey;
        // A null key skips only the copy and the toast; the navigation below still runs, so the
        // user always moves on to wallet management.
        if (privateKey != null) {
            ((ClipboardManager) activity.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("Copied", privateKey));
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
        }
        activity.startActivity(new Intent(activity, ManageWalletActivity.class)
                .putExtra("address", walletInfo.address)
                .putExtra("password", password));
    }
}
