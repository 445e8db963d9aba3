/*
 * Takes a gas price in wei from an Rx stream and derives a network fee from it and the activity's
 * gas limits. It then runs AddressLookupCallable on the io scheduler and hands all the figures to
 * WithdrawBalanceConsumer on the main thread.
 */
package app.clicks;

import android.util.Log;

import app.wallet.AddressLookupCallable;

import com.dev.pomo.Activity.WithdrawActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.utils.Convert;

public final class GasFeeConsumer implements Consumer {
    private final WithdrawActivity activity;
    private final BigDecimal       amount;
    private final String           tag;
    private final BigDecimal       total;

    public GasFeeConsumer(WithdrawActivity a, BigDecimal amt,
                          String tag, BigDecimal total) {
        activity = a; amount = amt; this.tag = tag; this.total = total;
    }

    @Override
    public final void accept(Object result) {
        BigInteger wei = (BigInteger) result;
        // Converting from wei to GWEI divides by 10^9, and toBigInteger drops the fraction, so
        // 5,500,000,000 wei becomes 5.
        BigInteger gwei = Convert.fromWei(
                new BigDecimal(wei), Convert.Unit.GWEI).toBigInteger();
        BigDecimal  divisor = new BigDecimal("0.000000001");
        BigInteger  multiplier = new BigInteger("2");
        // The fee is gwei × 2 × (gasLimit + extraGasLimit), then scaled by 10^-9. For example, 5
        // gwei with limits of 21000 and 10000 gives 10 × 31000 = 310000, which scales to 0.00031.
        BigInteger  product = gwei.multiply(multiplier);
        BigInteger  sum = activity.gasLimit.add(activity.extraGasLimit);
        BigInteger  weiFee = (product != null && sum != null)
                ? product.multiply(sum) : BigInteger.ZERO;
        BigDecimal  bnbFee = new BigDecimal(weiFee).multiply(divisor);
        // totalFee adds the activity's feeOffset to that scaled fee. With the example above and an
        // offset of 0.001, it is 0.00131.
        BigDecimal  totalFee = new BigDecimal(weiFee)
                .multiply(divisor).add(activity.feeOffset);
        Log.e(activity.tag, "GWEI FEE: " + gwei);
        Log.e(activity.tag, "NETWORK FEE: " + weiFee);
        Log.e(activity.tag, "BNB FEE: " + bnbFee);

        AddressLookupCallable lookup = new AddressLookupCallable(activity.wallet, activity.walletAddress);
        // The original wei price, both fees, amount, tag and total go to the success consumer.
        // Errors go to ImpressionLogConsumer kind 0.
        Single.fromCallable(lookup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawBalanceConsumer(activity, amount, totalFee,
                                wei, bnbFee, tag, total),
                        new ImpressionLogConsumer(activity, 0));
    }
}
