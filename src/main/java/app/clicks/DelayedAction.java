/*
 * Runnable whose kind chooses one of two deferred jobs. Kind 0 is posted by InterstitialAdHandler
 * after an ad loads, and it shows the activity's interstitial ad only if the ad exists, is loaded
 * and is not invalidated. Any other kind calls z() on the qc.p target and then calls u(), even if
 * z() throws.
 */
package app.clicks;

import com.facebook.ads.InterstitialAd;

import java.util.HashMap;
import java.util.HashSet;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object t, int tag) {
        this.kind = tag;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InterstitialAdHandler handler = (InterstitialAdHandler) target;
                InterstitialAd ad = handler.activity.interstitialAd;
                // The ad is read again from the activity when this runs, not captured when the
                // task was posted, so the checks apply to whatever ad is current at that moment.
                if (ad != null && ad.isAdLoaded()) {
                    if (handler.activity.interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    handler.activity.interstitialAd.show();
                }
            }
            return;
            default:
                qc.p uploader = (qc.p) target;
                HashMap<Integer, HashSet<Integer>> map = qc.p.j;
                try {
                    uploader.z();
                } finally {
                    uploader.u();
                }
                return;
        }
    }
}
