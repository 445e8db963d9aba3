// Stand-in for Facebook Audience Network's RewardedVideoAd: shown, the video counts as watched to the
// end, so it reports an impression, completed, then closed. A video is fetched over the network, so
// it reports loaded a second after loadAd, after the screen's first database answers, as on a device.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends AdBase {
    static final long FETCH_MILLIS = 1000;

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener, FETCH_MILLIS);
    }

    public boolean show() {
        if (!consume()) {
            return false;
        }
        // Completed and closed come at once here; the real ad waits for playback and the user
        // closing it.
        post(() -> {
            RewardedVideoAdListener l = (RewardedVideoAdListener) listener;
            if (l != null) {
                l.onLoggingImpression(this);
                l.onRewardedVideoCompleted();
                l.onRewardedVideoClosed();
            }
        });
        return true;
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
