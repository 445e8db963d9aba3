package r6;

import android.content.Context;

import app.util.Constant;
import app.util.DateFormatter;

/**
 * The app's ads switch and message helper under its short name: {@code g} is
 * {@link Constant#BUILD_TYPE}, {@code l} shows a message.
 */
public final class b_2 {

    public static final boolean g = Constant.BUILD_TYPE;

    private b_2() {
    }

    public static void l(Context context, String message) {
        DateFormatter.showMessage(context, message);
    }
}
