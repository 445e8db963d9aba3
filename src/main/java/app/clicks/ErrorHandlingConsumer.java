/*
 * Passes a stream value to one of four handlers, chosen by the kind given at construction. Kinds 0
 * and 1 show a failure message on a wallet screen. Kind 2 clears a cached fetch response. Any
 * other kind updates test-device state from a fetched campaign list. Each branch casts its inputs
 * to the types it expects, so a mismatched kind fails with a ClassCastException.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import campaign.CampaignContent;

import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.WalletActivity;

import fetch.FetchResponse;

import io.reactivex.functions.Consumer;

import logging.InAppLog;

import messaging.CampaignCache;
import messaging.TestDeviceTracker;

public final class ErrorHandlingConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public ErrorHandlingConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object p1) {
    switch (kind) {
      default:
        TestDeviceTracker tracker = (TestDeviceTracker) target;
        FetchResponse response = (FetchResponse) p1;

        // A device already marked as a test device is not examined again, so the counter and the
        // campaign scan run only until it is marked.
        if (!tracker.testDevice) {
          if (tracker.freshInstall) {
            tracker.fetchCount++;
            // The fresh-install flag is cleared once five fetches have been counted: on the fifth
            // fetch, fetchCount goes from 4 to 5, and both the field and its stored preference
            // become false.
            if (tracker.fetchCount >= 5) {
              tracker.freshInstall = false;
              tracker.preferences.setBoolean("fresh_install", false);
            }
          }

          for (CampaignContent campaign : response.getMessages()) {
            if (campaign.isTestCampaign()) {
              tracker.testDevice = true;
              tracker.preferences.setBoolean("test_device", true);
              InAppLog.info(
                  "Setting this device as a test"
                      + " device");
              // One test campaign is enough, so the loop stops at the first one.
              break;
            }
          }
        }
        break;
      case 0:
        ManageWalletActivity manageActivity = (ManageWalletActivity) target;
        Throwable throwable = (Throwable) p1;
        Toast.makeText(manageActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        break;
      case 2:
        CampaignCache cache = (CampaignCache) target;
        // This is the reverse of TriggerUpdateConsumer kind 1, which fills the same field.
        cache.cachedResponse = null;
        break;
      case 1:
        WalletActivity walletActivity = (WalletActivity) target;
        Throwable walletError = (Throwable) p1;
        walletActivity.loadingDialog.dismiss();
        Log.e("TAG", "onClick: " + walletError.getMessage());
        Toast.makeText(walletActivity, walletError.getMessage(), Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
