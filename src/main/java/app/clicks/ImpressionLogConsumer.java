/*
 * Routes a stream value to one of four handlers chosen by kind. Kind 2 logs whether a campaign or
 * experiment was already impressed. Kind 1 caches a fetched impression list in its store. Kind 0
 * reports a failure on the withdraw screen. Any other kind stores fetched rate limits on the
 * rate-limit store as a ready Maybe.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import campaign.CampaignContent;

import com.dev.pomo.Activity.WithdrawActivity;

import enums.EnumCompare;

import fetch.ImpressionList;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import logging.InAppLog;

import io.reactivex.Maybe;

import messaging.ImpressionStore;
import messaging.RateLimitStore;
import messaging.RateLimits;

public final class ImpressionLogConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public ImpressionLogConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object p1) {
    switch (kind) {
      case 2:
        CampaignContent content = (CampaignContent) target;
        Boolean hasBeenImpressed = (Boolean) p1;

        // Payload case 1 is logged under the campaign payload's name and case 2 under the
        // experiment payload's name; any other case logs nothing.
        if (EnumCompare.same(content.getPayloadCase(), 1)) {
          InAppLog.info(
              String.format(
                  "Already impressed campaign"
                      + " %s ? : %s",
                  content.getCampaignPayload().getName(),
                  hasBeenImpressed));
        } else if (EnumCompare.same(content.getPayloadCase(), 2)) {
          InAppLog.info(
              String.format(
                  "Already impressed experiment %s"
                      + " ? : %s",
                  content.getExperimentPayload().getName(),
                  hasBeenImpressed));
        }
        break;
      case 1:
        ImpressionStore store = (ImpressionStore) target;
        ImpressionList impressions = (ImpressionList) p1;
        ImpressionList defaultImpressions = ImpressionStore.DEFAULT_IMPRESSIONS;
        store.cacheImpressions(impressions);
        break;
      case 0:
        WithdrawActivity withdrawActivity = (WithdrawActivity) target;
        Throwable throwable = (Throwable) p1;
        // The toast is shown before the loading dialog is dismissed, and the error is also logged
        // under the activity's tag.
        Toast.makeText(withdrawActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        withdrawActivity.loadingDialog.dismiss();
        Log.e(withdrawActivity.tag, "initView: " + throwable.getMessage());
        break;
      default:
        RateLimitStore limitStore = (RateLimitStore) target;
        RateLimits limits = (RateLimits) p1;
        RateLimits emptyLimits = RateLimitStore.EMPTY_LIMITS;
        // A null value fails here with the message "item is null", so the previously cached limits
        // stay in place.
        Objects.requireNonNull(limits, "item is null");
        // Wrapping the limits in Maybe.just lets later readers receive them as a single-item
        // Maybe.
        limitStore.cachedLimits = Maybe.just(limits);
        break;
    }
  }
}
