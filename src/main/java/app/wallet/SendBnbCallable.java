package app.wallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.Callable;

/**
 * Sends BNB from a stored wallet and returns the transaction hash.
 */
public final class SendBnbCallable implements Callable<String> {
    public final BscClient wallet;
    public final String fromAddress;
    public final String password;
    public final String toAddress;
    public final BigDecimal amount;
    public final BigInteger gasPriceWei;

    public SendBnbCallable(BscClient wallet, String fromAddress, String password, String toAddress,
                           BigDecimal amount, BigInteger gasPriceWei) {
        this.wallet = wallet;
        this.fromAddress = fromAddress;
        this.password = password;
        this.toAddress = toAddress;
        this.amount = amount;
        this.gasPriceWei = gasPriceWei;
    }

    @Override
    public String call() throws Exception {
        return wallet.sendBnb(fromAddress, password, toAddress, amount, gasPriceWei);
    }
}
