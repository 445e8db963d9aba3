// Stand-in base of the Facebook Audience Network ads: loading always succeeds and each ad is shown
// once: a shown ad counts as invalidated until it is loaded again. Listener callbacks are posted to
// the main looper, in the order the real SDK calls them.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdBase implements Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    private final String placementId;
    protected AdListener listener;
    private boolean loaded;
    private boolean invalidated;

    protected AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /** Releases the ad: no callback reaches its listener any more. */
    public void destroy() {
        loaded = false;
        invalidated = true;
        listener = null;
    }

    /** Loads with the listener of the load config; reports loaded. */
    protected void load(AdListener adListener) {
        load(adListener, 0);
    }

    /** The same, reporting loaded once the fetch has taken fetchMillis. */
    protected void load(AdListener adListener, long fetchMillis) {
        listener = adListener;
        invalidated = false;
        MAIN.postDelayed(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, fetchMillis);
    }

    /** Takes the loaded ad for showing, which spends it; false when none is loaded. */
    protected boolean consume() {
        if (!loaded || invalidated) {
            return false;
        }
        loaded = false;
        invalidated = true;
        return true;
    }

    protected static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
