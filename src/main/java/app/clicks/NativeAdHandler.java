/*
 * Listener for a native banner ad on MainActivity. When the ad loads, it inflates the banner
 * layout into the activity's ad container and binds the ad's text, icon, options view and
 * call-to-action button to it. Only onAdLoaded does any work; the other callbacks have empty
 * bodies. The loaded ad must be the same object as activity.nativeBannerAd, otherwise the callback
 * is ignored.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class NativeAdHandler implements NativeAdListener {
    public final MainActivity activity;

    public NativeAdHandler(MainActivity main) {
        this.activity = main;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd bannerAd = activity.nativeBannerAd;
        // This is a reference comparison. An ad that is no longer the activity's current one is
        // skipped, and a null field also returns here.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        bannerAd.unregisterView();
        activity.nativeAdContainer = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the inflated view is returned on its own and added to the
        // container by the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(adView);
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, activity.nativeAdContainer);
        // The choices container is cleared before the new options view goes in at index 0, so only
        // one options view sits in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView socialContextView = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView iconView = (MediaView) adView.findViewById(R.id.native_icon_view);
        Button callToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        callToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(bannerAd.getAdvertiserName());
        socialContextView.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. The icon view
        // is passed separately as the media view.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToAction);
        bannerAd.registerViewForInteraction(adView, iconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Native ad failed to load
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
