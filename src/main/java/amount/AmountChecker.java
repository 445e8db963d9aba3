package amount;

import java.math.BigDecimal;

/**
 * Amount checks for the withdraw form.
 */
public final class AmountChecker {
    private AmountChecker() {
    }

    /** True when the amount is over the limit. */
    public static boolean exceeds(BigDecimal amount, BigDecimal limit) {
        // compareTo ignores scale, so 5.00 against a limit of 5 counts as equal and does not
        // exceed it.
        return amount.compareTo(limit) > 0;
    }
}
