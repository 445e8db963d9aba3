/*
 * Success listener that shows the snapshot's float value as the available balance on
 * WithdrawActivity. When the uid string is set, it also writes the value as text under
 * "Transactions", auth.c(), uid and "available_pomo".
 */
package app.clicks;

import com.dev.pomo.Activity.WithdrawActivity;

import java.math.BigDecimal;
import java.util.Objects;

public final class WithdrawBalanceHandler implements com.google.android.gms.tasks.OnSuccessListener {
    public final WithdrawActivity activity;
    public final String uid;

    @Override
    public final void onSuccess(Object result) {
        WithdrawActivity activity = this.activity;
        String lang = uid;
        y9.a_2 snapshot = (y9.a_2) result;
        Objects.requireNonNull(activity);
        if (snapshot.b()) {
            Float reward = snapshot.e(float.class);
            if (reward != null) {
                // Sets isReady first. Only if gasFeeLoaded is already true does it dismiss the
                // loading dialog and clear both flags; otherwise the dialog stays up.
                activity.isReady = true;
                if (activity.gasFeeLoaded) {
                    activity.loadingDialog.dismiss();
                    activity.isReady = false;
                    activity.gasFeeLoaded = false;
                }
                // Converting through Float.toString and stripping trailing zeros makes 2.50f show
                // as "2.5 POMO".
                activity.availableBalanceView.setText(String.format("%s POMO", new BigDecimal(Float.toString(reward)).stripTrailingZeros().toPlainString()));
                // A null uid skips the write, but the balance view has already been updated above.
                if (lang != null) {
                    activity.database.b().k("Transactions").k(activity.auth.c())
                            .k(lang).k("available_pomo").o(reward.toString());
                }
            }
        }
    }

    public WithdrawBalanceHandler(WithdrawActivity withdrawActivity, String lang) {
        this.activity = withdrawActivity;
        this.uid = lang;
    }
}
