package app.time;

import android.content.Context;

/**
 * The app's clock for mining and ad cooldown times (epoch milliseconds).
 */
public final class TimeSource {

    private static TimeSource instance;

    private TimeSource() {
    }

    /**
     * The context is not kept, and one instance serves every caller.
     */
    public static synchronized TimeSource with(Context context) {
        if (instance == null) {
            instance = new TimeSource();
        }
        return instance;
    }

    public long now() {
        // This is the device clock, so changing the system time moves mining and cooldown ends.
        return System.currentTimeMillis();
    }
}
