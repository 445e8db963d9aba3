/*
 * Reads the network's current gas price through BscClient.getGasPrice, as a Callable so the
 * JSON-RPC call can run off the calling thread.
 */
package app.wallet;

import java.math.BigInteger;
import java.util.concurrent.Callable;

/**
 * Reads the network's gas price in wei.
 */
public final class GasPriceFetcher implements Callable<BigInteger> {
    public final BscClient wallet;

    public GasPriceFetcher(BscClient wallet) {
        this.wallet = wallet;
    }

    @Override
    public BigInteger call() throws Exception {
        return wallet.getGasPrice();
    }
}
