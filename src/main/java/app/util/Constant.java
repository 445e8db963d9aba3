package app.util;

import android.content.Context;

/**
 * App-wide switches. BUILD_TYPE turns the ads on: the home and main screens load their ads only
 * when it is set.
 */
public final class Constant {

    /**
     * This is a compile-time constant: code guarded by it is fixed when built and cannot be
     * switched at run time.
     */
    public static final boolean BUILD_TYPE = true;

    private Constant() {
    }

    public static void showMessage(Context context, String message) {
        DateFormatter.showMessage(context, message);
    }
}
