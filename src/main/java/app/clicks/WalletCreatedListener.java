/*
 * Receives the newly created WalletInfo and dismisses the loading dialog. It then shows a warning
 * alert whose only button, Copy, is handled by CopyKeyDialogListener, which copies the key and
 * moves on to wallet management.
 */
package app.clicks;

import app.wallet.WalletInfo;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.functions.Consumer;

public final class WalletCreatedListener implements Consumer {

    public final WalletActivity activity;
    public final String password;

    public WalletCreatedListener(WalletActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void accept(Object o) {
        WalletInfo walletInfo = (WalletInfo) o;
        activity.loadingDialog.dismiss();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.wallet_created);
        // Not cancelable, so back presses and outside taps cannot dismiss the alert, and the Copy
        // button is the only way forward.
        builder.setCancelable(false);
        builder.setMessage(R.string.keystore_warning);
        builder.setPositiveButton(R.string.copy, new CopyKeyDialogListener(activity, walletInfo, password));
        builder.show();
    }
}
