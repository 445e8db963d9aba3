package app.clicks;

import android.util.Log;

import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Withdraw step after the user's wallet paid the fee to the project wallet (the fee transaction's
 * hash): the project wallet sends the POMO to the receive address; then BalanceUpdateConsumer
 * deducts it from pomoCoin and records the withdraw.
 */
public final class FeePaidConsumer implements Consumer<String> {
    private final WithdrawActivity activity;
    private final BigDecimal amount;
    private final BigDecimal totalFee;
    private final BigInteger gasPriceWei;
    private final String toAddress;
    private final String note;
    private final BigDecimal balance;

    public FeePaidConsumer(WithdrawActivity activity, BigDecimal amount, BigDecimal totalFee, BigInteger gasPriceWei,
                           String toAddress, String note, BigDecimal balance) {
        this.activity = activity;
        this.amount = amount;
        this.totalFee = totalFee;
        this.gasPriceWei = gasPriceWei;
        this.toAddress = toAddress;
        this.note = note;
        this.balance = balance;
    }

    @Override
    public void accept(String feeTxHash) {
        Log.e(activity.tag, "FEE TX: " + feeTxHash);
        // The tokens go out from the project wallet, not the user's wallet. The fee transaction
        // hash is only logged and is not passed on.
        String projectWallet = activity.getString(R.string.pomo_wallet_address);
        // sendToken runs on the io scheduler. Its result arrives on the main thread, where
        // BalanceUpdateConsumer and SendTokenErrorConsumer work with the activity.
        Single.fromCallable(() -> activity.wallet.sendToken(projectWallet, toAddress, amount, gasPriceWei,
                        activity.extraGasLimit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceUpdateConsumer(activity, balance, toAddress, note, totalFee),
                        new SendTokenErrorConsumer(activity));
    }
}
