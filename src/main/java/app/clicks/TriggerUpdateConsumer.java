/*
 * Handles stream values for three targets chosen by kind. Kind 0 shows an error toast on the
 * wallet screen, and kind 1 stores a fetch response in a campaign cache. Any other kind gathers
 * the ids of every fetched campaign or experiment and runs an ImpressionClearer over the stored
 * impressions with those ids. That subscription is assembled by hand from FlatMapCompletion's
 * inner observer and an empty completable observer, so the clearing is not awaited and its
 * completion is not reported.
 */
package app.clicks;

import android.widget.Toast;

import campaign.CampaignContent;

import cleanup.ImpressionClearer;

import com.dev.pomo.Activity.ManageWalletActivity;

import enums.EnumCompare;

import io.reactivex.exceptions.Exceptions;

import fetch.FetchResponse;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Objects;

import logging.InAppLog;

import maybe.FlatMapCompletion;

import messaging.CampaignCache;
import messaging.ImpressionStore;
import messaging.MessageStreamManager;

import io.reactivex.internal.observers.EmptyCompletableObserver;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;

public final class TriggerUpdateConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public TriggerUpdateConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object p1) {
    switch (kind) {
      default:
        MessageStreamManager streamManager = (MessageStreamManager) target;
        FetchResponse response = (FetchResponse) p1;
        ImpressionStore impressionStore = streamManager.impressionStore;
        Objects.requireNonNull(impressionStore);

        HashSet<String> eventNames = new HashSet<>();
        // Payload case 1 contributes the campaign payload's id; every other case is read as an
        // experiment payload.
        for (CampaignContent campaign : response.getMessages()) {
          eventNames.add(
              EnumCompare.same(campaign.getPayloadCase(), 1)
                  ? campaign.getCampaignPayload().getId()
                  : campaign.getExperimentPayload().getId());
        }

        InAppLog.debug(
            "Potential impressions to clear: "
                + eventNames.toString());

        // defaultIfEmpty makes the clearer run even when no impressions are stored, receiving
        // DEFAULT_IMPRESSIONS instead.
        Maybe impressions =
            impressionStore.getImpressions().defaultIfEmpty(ImpressionStore.DEFAULT_IMPRESSIONS);
        ImpressionClearer clearer = new ImpressionClearer(impressionStore, eventNames);
        CompletableObserver observer = new EmptyCompletableObserver();
        // Subscribe directly; any failure is rethrown wrapped in a NullPointerException
        try {
          FlatMapCompletion.InnerObserver inner = new FlatMapCompletion.InnerObserver<>(observer, clearer);
          // onSubscribe is called before subscribe, so the outer observer holds the inner one
          // before any signal can arrive.
          observer.onSubscribe(inner);
          impressions.subscribe(inner);
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable e) {
          // Fatal errors are rethrown at once by throwIfFatal; any other error is first reported
          // to the global RxJavaPlugins handler.
          Exceptions.throwIfFatal(e);
          RxJavaPlugins.onError(e);
          NullPointerException npe =
              new NullPointerException("Actually not, but can't pass out an exception otherwise...");
          npe.initCause(e);
          throw npe;
        }
        break;
      case 0:
        ManageWalletActivity manageActivity = (ManageWalletActivity) target;
        Throwable throwable = (Throwable) p1;
        Toast.makeText(manageActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        break;
      case 1:
        CampaignCache cache = (CampaignCache) target;
        FetchResponse contextualTriggers = (FetchResponse) p1;
        // Replaces any earlier cached response; ErrorHandlingConsumer kind 2 sets the same field
        // back to null.
        cache.cachedResponse = contextualTriggers;
        break;
    }
  }
}
