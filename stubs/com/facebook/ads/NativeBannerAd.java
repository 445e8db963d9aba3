// Stand-in for Facebook Audience Network's NativeBannerAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Ignores adView and iconView, unlike the real SDK.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
