/*
 * Listener for interstitial ad events on MainActivity. It logs each event and, once the ad has
 * loaded, schedules it to be shown. The showing happens in DelayedAction kind 0 on the activity's
 * handler, which checks the ad's state again at that time.
 */
package app.clicks;

import android.util.Log;

import com.dev.pomo.Activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final MainActivity activity;

    public InterstitialAdHandler(MainActivity main) {
        this.activity = main;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Waits 3000 ms before the show attempt. DelayedAction uses activity.interstitialAd rather
        // than the ad passed to this callback.
        activity.handler.postDelayed(new DelayedAction(this, 0), 3000L);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("TAG", "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }
}
