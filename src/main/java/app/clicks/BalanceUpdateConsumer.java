package app.clicks;

import com.dev.pomo.Activity.WithdrawActivity;

import java.math.BigDecimal;

public final class BalanceUpdateConsumer implements ae.c_2 {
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
        String uid = (String) result;
        activity.db.b()
                .k("Users").k(activity.session.c())
                .k("pomoCoin")
                .o((float)(amount.doubleValue() - activity.amountField.getNumericValue()))
                .h(new WithdrawRecordCallback(activity, tag, note, uid, amount, total))
                .e(new FailureHandler(activity, 1));
    }
}
