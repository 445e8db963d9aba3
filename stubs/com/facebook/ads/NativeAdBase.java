// Stand-in for Facebook Audience Network's NativeAdBase: a loaded native ad's texts, and clicks on the
// registered views reported to its listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase extends AdBase {
    private final List<View> registered = new ArrayList<>();

    protected NativeAdBase(Context context, String placementId) {
        super(context, placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config.listener);
    }

    /**
     * These texts are fixed in this stub; the real SDK returns the loaded ad's own texts.
     */
    public String getAdvertiserName() {
        return "Audience Network";
    }

    public String getAdSocialContext() {
        return getPlacementId();
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    protected void register(List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            registered.add(view);
        }
        // Reports an impression as soon as views are registered; the real SDK logs it only when
        // the ad appears on screen.
        post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
