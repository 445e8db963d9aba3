package helper;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Receives the result of the Audience Network start in MyApp and logs it.
 */
public class AdsInitListener implements AudienceNetworkAds.InitListener {

    public static final String TAG = "AdsInitListener";

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // The result is only logged. A failed start is not acted on here.
        Log.d(TAG, result.getMessage());
    }
}
