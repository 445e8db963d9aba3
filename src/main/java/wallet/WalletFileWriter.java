package wallet;

import com.dev.pomo.Activity.WalletActivity;

import java.util.concurrent.Callable;

/**
 * Imports a keystore (JSON) with its password into the app's wallet folder and returns the
 * wallet's address. A wrong password fails with web3j's "Invalid password provided".
 */
public final class WalletFileWriter implements Callable<String> {
    /**
     * Callable so the import can run off the main thread, because decrypting a keystore is slow.
     */
    public final String password;
    public final String keystoreJson;
    public final WalletActivity activity;

    public WalletFileWriter(String password, String keystoreJson, WalletActivity activity) {
        this.password = password;
        this.keystoreJson = keystoreJson;
        this.activity = activity;
    }

    @Override
    public String call() throws Exception {
        // The activity's wallet is read when call() runs, not when this object is built.
        return activity.wallet.importWallet(keystoreJson, password);
    }
}
