package util;

import android.content.Context;

/**
 * The shared UI helper under the name some screens import; each member is the one in
 * {@link app.util.DateFormatter}.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static void showMessage(Context context, String message) {
        app.util.DateFormatter.showMessage(context, message);
    }

    public static void show(Context context, String message) {
        app.util.DateFormatter.showMessage(context, message);
    }

    public static String formatDate(long millis) {
        return app.util.DateFormatter.g(millis);
    }
}
