package app.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared UI helper: short messages, the empty-field check, date formatting and the
 * info link opened from the trade sheet.
 */
public final class DateFormatter {

    /** The page opened by the trade sheet's CoinsBit row. */
    public static String infoUrl = "https://coinsbit.io/trade/POMO_USDT";

    private DateFormatter() {
    }

    /** Shows a short message; nothing happens without a context. */
    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** True when the field has no text once trimmed. */
    public static boolean isEmpty(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        // A layout without an inner field counts as empty, as does text made only of spaces.
        return editText == null || editText.getText().toString().trim().isEmpty();
    }

    /** Formats an epoch-millisecond time as a day, month and year, e.g. "05 Mar 2022". */
    public static String formatDate(long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Month
        // names follow the device locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }
}
