/*
 * Shows a fetched token balance on the wallet screen, marks the token fetch as done and asks the
 * screen to finish its refresh, mirroring kind 0 of ActionConsumer for a second amount.
 */
package app.clicks;

import com.dev.pomo.Activity.ManageWalletActivity;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public final class BalanceConsumer implements Consumer {
  public final ManageWalletActivity activity;

  public BalanceConsumer(ManageWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    BigDecimal amount = (BigDecimal) p1;
    activity.tokenAmountText.setText(amount.stripTrailingZeros().toPlainString());
    activity.tokenFetched = true;
    activity.finishRefreshIfReady();
  }
}
