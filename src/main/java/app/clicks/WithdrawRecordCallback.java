/*
 * Runs once the POMO was deducted. It builds a record of the withdraw, merges it into
 * Transactions/<uid>/<transactionKey> with updateChildren, and at once dismisses the loader, shows
 * success and finishes the activity. The write is not awaited; only its failure is handled, by
 * FailureHandler kind 1.
 */
package app.clicks;

import android.widget.Toast;

import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Last withdraw step, after the POMO was sent and deducted: adds the withdraw to
 * Transactions/&lt;uid&gt;/&lt;transactionKey&gt; (next to available_pomo) and closes the screen.
 */
public final class WithdrawRecordCallback implements OnSuccessListener<Void> {
    private final WithdrawActivity activity;
    private final String toAddress;
    private final String note;
    private final String txHash;
    private final BigDecimal balance;
    private final BigDecimal totalFee;

    public WithdrawRecordCallback(WithdrawActivity activity, String toAddress, String note,
                                  String txHash, BigDecimal balance, BigDecimal totalFee) {
        this.activity = activity;
        this.toAddress = toAddress;
        this.note = note;
        this.txHash = txHash;
        this.balance = balance;
        this.totalFee = totalFee;
    }

    @Override
    public void onSuccess(Void unused) {
        // The amount is read again from the form field at this point, not carried through the
        // chain, so the record uses the field's current value.
        BigDecimal amount = activity.amountEdit.getNumericValueBigDecimal();
        Map<String, Object> record = new HashMap<>();
        // remaining_pomo is the balance before the withdraw minus the amount. For example, 150.00
        // minus 40.5 is stored as the string "109.5".
        record.put("remaining_pomo", balance.subtract(amount).stripTrailingZeros().toPlainString());
        record.put("amount", amount.stripTrailingZeros().toPlainString());
        record.put("address", toAddress);
        record.put("wallet", activity.walletAddress);
        record.put("fee_bnb", totalFee.stripTrailingZeros().toPlainString());
        record.put("tx", txHash);
        record.put("note", note);
        record.put("status", "completed");
        // time is the device clock in epoch milliseconds, not a server timestamp.
        record.put("time", System.currentTimeMillis());
        activity.database.b().k("Transactions").k(activity.auth.getUid()).k(activity.transactionKey)
                .updateChildren(record)
                .addOnFailureListener(new FailureHandler(activity, 1));
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.withdraw_success), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
