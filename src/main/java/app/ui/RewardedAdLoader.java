package app.ui;

import com.facebook.ads.RewardedVideoAd;

/**
 * Gets a rewarded video ready for the reward dialog, behind the ad loader: a video already loaded
 * is offered at once, and a spent one (shown, or expired) is replaced by a new load. While a load
 * is still pending, none is started: that load's onAdLoaded offers the video.
 */
public final class RewardedAdLoader implements Runnable {
    public final HomeFragment.AdTrigger trigger;

    public RewardedAdLoader(HomeFragment.AdTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void run() {
        HomeFragment fragment = trigger.homeFragment;
        RewardedVideoAd ad = fragment.rewardedVideoAd;
        if (fragment.getActivity() == null || ad == null) {
            return;
        }
        fragment.adManager.show(fragment.getContext());
        // A loaded, still valid video goes straight to the listener, as if its load had just
        // finished.
        if (ad.isAdLoaded() && !ad.isAdInvalidated()) {
            fragment.rewardedListener.onAdLoaded(ad);
        } else if (ad.isAdInvalidated()) {
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(fragment.rewardedListener).build());
        }
    }
}
