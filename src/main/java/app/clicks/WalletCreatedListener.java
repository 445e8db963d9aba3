package app.clicks;

import app.wallet.WalletInfo;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.R;

import z7.b_2;

public final class WalletCreatedListener implements ae.c_2 {

    public final WalletActivity activity;
    public final String password;

    public WalletCreatedListener(WalletActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void accept(Object o) {
        WalletInfo walletInfo = (WalletInfo) o;
        activity.loadingDialog.g();
        b_2 builder = new b_2(activity);
        builder.i(R.string.wallet_created);
        builder.a.k = false;
        builder.g(R.string.keystore_warning);
        builder.h(R.string.copy, new CopyKeyDialogListener(activity, walletInfo, password));
        builder.f();
    }
}
