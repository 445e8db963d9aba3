package app.wallet;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/**
 * Looks up the BNB balance (in BNB) of an address.
 */
public final class AddressLookupCallable implements Callable<BigDecimal> {
    public final BscClient wallet;
    public final String address;

    public AddressLookupCallable(BscClient wallet, String address) {
        this.wallet = wallet;
        this.address = address;
    }

    @Override
    public BigDecimal call() throws Exception {
        // This blocks on a network call, so it must run off the main thread, e.g. through
        // Single.fromCallable on the io scheduler.
        return wallet.getBnbBalance(address);
    }
}
