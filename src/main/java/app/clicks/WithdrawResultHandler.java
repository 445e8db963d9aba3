/*
 * Success listener with two kinds. Kind 0 checks a withdrawal on WithdrawActivity by comparing the
 * snapshot's float balance with the entered amount. If the balance is short, it reports
 * insufficient balance; otherwise it runs GasPriceFetcher off the main thread and delivers the
 * outcome to GasFeeConsumer or InitErrorConsumer on the main thread. Any other kind formats a
 * Float reward to two decimals and shows it as a message through the HomeFragment held by the
 * AdTrigger.
 */
package app.clicks;

import android.widget.Toast;

import app.ui.HomeFragment;
import app.wallet.BscClient;
import app.wallet.GasPriceFetcher;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

public final class WithdrawResultHandler implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    @Override
    public final void onSuccess(Object result) {
        BigDecimal decimal;
        String lang;
        switch (kind) {
            case 0:
                // max available balance
                WithdrawActivity activity = (WithdrawActivity)target;
                lang = (String) extra;
                y9.a_2 snapshot = (y9.a_2) result;
                Objects.requireNonNull(activity);
                if (snapshot.b()) {
                    // A missing snapshot or a null value ends silently, leaving the loading dialog
                    // as it is.
                    Float reward = snapshot.e(float.class);
                    if (reward != null) {
                        // Going through Float.toString means 5.1f is compared as 5.1 rather than
                        // its exact binary value.
                        decimal = new BigDecimal(Float.toString(reward));
                        BigDecimal min = activity.amountEdit.getNumericValueBigDecimal();
                        // An amount equal to the balance is allowed. For example, a balance of 5
                        // and an amount of 5 give compareTo 0, so b2 is true; an amount of 5.01
                        // fails.
                        boolean b = decimal.compareTo(min) > 0;
                        boolean b2 = b ? true : decimal.compareTo(min) == 0;
                        if (!b2) {
                            // Balance is below the requested amount
                            activity.loadingDialog.dismiss();
                            activity.amountEdit.setError(activity.getString(R.string.insufficient_balance));
                            Toast.makeText(activity, activity.getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
                        } else {
                            BscClient wallet = activity.wallet;
                            Objects.requireNonNull(wallet);
                            GasPriceFetcher getGasPriceCallable = new GasPriceFetcher(wallet);
                            // The callable runs on the io scheduler and its result is observed on
                            // the main thread. GasFeeConsumer is built with the entered amount,
                            // lang and balance, and InitErrorConsumer receives any error.
                            io.reactivex.Single.fromCallable(getGasPriceCallable)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(
                                    new GasFeeConsumer(activity, min, lang, decimal),

                                    new InitErrorConsumer(activity)
                            );
                        }
                    }
                }
                return;
            default:
                HomeFragment.AdTrigger trigger = (HomeFragment.AdTrigger) target;
                Float finalReward = (Float) extra;
                Objects.requireNonNull(trigger);
                // Locale.getDefault() decides the decimal separator, so 1.5f becomes "1.50" in
                // English and "1,50" in Turkish.
                String rewardAmount = String.format(Locale.getDefault(), "%.2f", finalReward);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                app.util.DateFormatter.showMessage(trigger.homeFragment.getContext(), trigger.homeFragment.requireContext().getResources().getString(R.string.reward_pomo, rewardAmount));
                return;
        }
    }

    /**
     * t and d must match tag. Kind 0 needs a WithdrawActivity and a String; any other kind needs a
     * HomeFragment.AdTrigger and a Float.
     */
    public WithdrawResultHandler(Object t, Object d, int tag) {
        this.kind = tag;
        this.target = t;
        this.extra = d;
    }
}
