/*
 * Receives a string result from an Rx stream. It then passes the user's reduced pomoCoin value to
 * o under "Users", the uid and "pomoCoin", with WithdrawRecordCallback on success and
 * FailureHandler kind 1 on failure.
 */
package app.clicks;

import com.dev.pomo.Activity.WithdrawActivity;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public final class BalanceUpdateConsumer implements Consumer {
    private final WithdrawActivity activity;
    private final BigDecimal       amount;
    private final String           tag;
    private final String           note;
    private final BigDecimal       total;

    public BalanceUpdateConsumer(WithdrawActivity a, BigDecimal amt,
                                 String tag, String note, BigDecimal total) {
        activity = a; amount = amt; this.tag = tag; this.note = note; this.total = total;
    }

    @Override
    public final void accept(Object result) {
        // The result is cast to String and forwarded as uid to the record callback; a result of
        // another type throws ClassCastException.
        String uid = (String) result;
        // The new value is amount minus the entered number, narrowed to float. For example, 100.5
        // minus 20 gives 80.5f.
        activity.database.b()
                .k("Users").k(activity.auth.getUid())
                .k("pomoCoin")
                .o((float)(amount.doubleValue() - activity.amountEdit.getNumericValue()))
                .addOnSuccessListener(new WithdrawRecordCallback(activity, tag, note, uid, amount, total))
                .addOnFailureListener(new FailureHandler(activity, 1));
    }
}
