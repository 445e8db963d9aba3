/*
 * Receives a wallet address emitted by a reactive stream, dismisses WalletActivity's loading
 * dialog and opens ManageWalletActivity with that address and the password given at construction.
 * The emitted value must be a String, or the cast fails.
 */
package app.clicks;

import android.content.Intent;

import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.WalletActivity;

import io.reactivex.functions.Consumer;

public final class OpenWalletListener implements Consumer {

    public final WalletActivity activity;
    public final String password;

    public OpenWalletListener(WalletActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void accept(Object o) {
        String address = (String) o;
        activity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity, ManageWalletActivity.class)
                .putExtra("address", address)
                .putExtra("password", password));
    }
}
