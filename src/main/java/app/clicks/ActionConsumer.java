/*
 * Consumes reactive-stream results for one of two targets, chosen by the kind passed in with the
 * target. Kind 0 treats the target as a wallet screen and the value as a fetched amount. Any other
 * kind treats the target as a trigger manager and the value as a fetch response, and hands that
 * response's trigger event names to the manager's listener. Target and value are cast without
 * checks, so the kind must match the target.
 */
package app.clicks;

import android.text.TextUtils;

import campaign.CampaignContent;

import com.dev.pomo.Activity.ManageWalletActivity;

import fetch.FetchResponse;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashSet;

import logging.InAppLog;

import messaging.ContextualTriggerManager;

import trigger.TriggerCondition;

public final class ActionConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public ActionConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object p1) {
    // The default branch comes first in the source but still runs only for kinds other than 0.
    switch (kind) {
      default:
        ContextualTriggerManager manager = (ContextualTriggerManager) target;
        FetchResponse response = (FetchResponse) p1;

        // A set drops duplicates, so two campaigns that trigger on the same event give one entry.
        HashSet<String> analyticsEvents = new HashSet<>();

        // Collect the event names of every campaign's triggers
        for (CampaignContent campaign : response.getMessages()) {
          for (TriggerCondition trigger : campaign.getTriggers()) {
            // Triggers whose event name is null or empty are skipped.
            if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
              analyticsEvents.add(trigger.getEvent().getName());
            }
          }
        }

        // This only logs; the set passed on below still holds every name.
        if (analyticsEvents.size() > 50) {
          InAppLog.info(
              "Too many contextual triggers defined"
                  + " - limiting to 50");
        }

        InAppLog.debug(
            "Updating contextual triggers for the following"
                + " analytics events: "
                + analyticsEvents);

        manager.triggerListener.setEvents(analyticsEvents);
        break;
      case 0:
        ManageWalletActivity activity = (ManageWalletActivity) target;
        BigDecimal amount = (BigDecimal) p1;
        // stripTrailingZeros with toPlainString shows 1.500 as 1.5 and 1E+3 as 1000, without
        // exponent notation.
        activity.bnbAmountText.setText(amount.stripTrailingZeros().toPlainString());
        // The flag is set before finishRefreshIfReady is called, in the same order BalanceConsumer
        // uses for its token flag.
        activity.bnbFetched = true;
        activity.finishRefreshIfReady();
        break;
    }
  }
}
