/*
 * Checks the BNB balance of the user's wallet before a withdraw's fee transfer. The required sum
 * is the fee plus the gas cost of the fee transfer itself. Below that, the loader closes and a
 * toast names the needed sum. Otherwise the fee is sent to the project wallet off the main thread,
 * and FeePaidConsumer (or SendBnbErrorConsumer on error) continues on the main thread with the
 * amount, fee, gas price, receive address, note and balance.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import app.wallet.BscClient;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.utils.Convert;

/**
 * Withdraw step after the fee is known: receives the BNB balance of the user's wallet. When it
 * covers the fee (and the gas of paying it), the wallet sends the fee to the project wallet; then
 * FeePaidConsumer has the POMO sent to the receive address.
 */
public final class WithdrawBalanceConsumer implements Consumer<BigDecimal> {
    private final WithdrawActivity activity;
    private final BigDecimal amount;
    private final BigDecimal totalFee;
    private final BigInteger gasPriceWei;
    private final BigDecimal bnbFee;
    private final String toAddress;
    private final BigDecimal balance;

    public WithdrawBalanceConsumer(WithdrawActivity activity, BigDecimal amount, BigDecimal totalFee,
                                   BigInteger gasPriceWei, BigDecimal bnbFee, String toAddress,
                                   BigDecimal balance) {
        this.activity = activity;
        this.amount = amount;
        this.totalFee = totalFee;
        this.gasPriceWei = gasPriceWei;
        this.bnbFee = bnbFee;
        this.toAddress = toAddress;
        this.balance = balance;
    }

    @Override
    public void accept(BigDecimal bnbBalance) {
        // Gas cost of the fee transfer is the gas price in wei times the transfer gas limit,
        // converted from wei to BNB. For instance, a price of 5 gwei and a limit of 21000 would
        // give 105000 gwei, or 0.000105 BNB.
        BigDecimal paymentGas = Convert.fromWei(
                new BigDecimal(gasPriceWei.multiply(BscClient.TRANSFER_GAS_LIMIT)), Convert.Unit.ETHER);
        BigDecimal needed = totalFee.add(paymentGas);
        Log.e(activity.tag, "BNB BALANCE: " + bnbBalance + ", NEEDED: " + needed);
        // A balance exactly equal to the needed sum passes; only a strictly smaller one stops the
        // withdraw.
        if (bnbBalance.compareTo(needed) < 0) {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, activity.getString(R.string.insufficient_bnb,
                    needed.stripTrailingZeros().toPlainString()), Toast.LENGTH_LONG).show();
            return;
        }
        // The note quotes the amount and bnbFee in plain notation without trailing zeros, e.g.
        // 12.500 becomes 12.5 and 1E+1 becomes 10.
        String note = activity.getString(R.string.withdraw_note,
                amount.stripTrailingZeros().toPlainString(), bnbFee.stripTrailingZeros().toPlainString());
        String projectWallet = activity.getString(R.string.pomo_wallet_address);
        // The blocking send runs on an io thread, and its result is observed on the main thread
        // because the next steps touch the activity's views and dialogs.
        Single.fromCallable(() -> activity.wallet.sendBnb(activity.walletAddress, activity.password,
                        projectWallet, totalFee, gasPriceWei))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeePaidConsumer(activity, amount, totalFee, gasPriceWei, toAddress, note, balance),
                        new SendBnbErrorConsumer(activity));
    }
}
