/*
 * Saves the "adsFinishTime" preference as the Long read from the result snapshot plus a fixed
 * delay, e.g. 5,000 + 60,000 = 65,000; nothing is saved when b() is false or the value is null.
 */
package app.ui;

import android.content.SharedPreferences;

public final class AdsTimeCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final SharedPreferences.Editor editor;
    public final long delayMillis;

    public AdsTimeCallback(SharedPreferences.Editor e, long d){
        editor = e;
        delayMillis = d;
    }

    @Override
    public final void onSuccess(Object result) {
        y9.a_2 dataSnapshot = (y9.a_2) result;
        if (dataSnapshot.b()) {
            Long adsTime = dataSnapshot.e(long.class);
            if (adsTime != null) {
                editor.putLong("adsFinishTime", adsTime + delayMillis);
                editor.apply();
            }
        }
    }
}
