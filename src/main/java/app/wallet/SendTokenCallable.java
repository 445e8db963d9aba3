package app.wallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.Callable;

/**
 * Sends POMO tokens from the project wallet to an address and returns the transaction hash.
 */
public final class SendTokenCallable implements Callable<String> {
    public final BscClient wallet;
    public final String fromAddress;
    public final String toAddress;
    public final BigDecimal amount;
    public final BigInteger gasPriceWei;
    public final BigInteger gasLimit;

    public SendTokenCallable(BscClient wallet, String fromAddress, String toAddress, BigDecimal amount,
                             BigInteger gasPriceWei, BigInteger gasLimit) {
        this.wallet = wallet;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.amount = amount;
        this.gasPriceWei = gasPriceWei;
        this.gasLimit = gasLimit;
    }

    @Override
    public String call() throws Exception {
        return wallet.sendToken(fromAddress, toAddress, amount, gasPriceWei, gasLimit);
    }
}
