package app.wallet;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/**
 * Looks up the POMO token balance (in tokens) of an address.
 */
public final class TokenBalanceCallable implements Callable<BigDecimal> {
    public final BscClient wallet;
    public final String address;

    public TokenBalanceCallable(BscClient wallet, String address) {
        this.wallet = wallet;
        this.address = address;
    }

    @Override
    public BigDecimal call() throws Exception {
        return wallet.getTokenBalance(address);
    }
}
