package app.wallet;

import com.dev.pomo.Activity.WalletActivity;

import java.util.concurrent.Callable;

/**
 * Creates a wallet protected by the password (run on the io scheduler by WalletActivity).
 */
public final class CreateWalletCallable implements Callable<WalletInfo> {
    public final BscClient wallet;
    public final String password;
    public final WalletActivity activity;

    /**
     * activity is only stored for the caller; call() uses just wallet and password.
     */
    public CreateWalletCallable(BscClient wallet, String password, WalletActivity activity) {
        this.wallet = wallet;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public WalletInfo call() throws Exception {
        return wallet.createWallet(password);
    }
}
