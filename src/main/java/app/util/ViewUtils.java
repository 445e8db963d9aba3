package app.util;

import android.content.Context;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Small form helpers used by the dApp submission form.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * True when the layout has no inner field or its text is blank.
     */
    public static boolean isEmpty(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        // No inner field counts as empty, and so does text made only of spaces.
        return editText == null || editText.getText().toString().trim().isEmpty();
    }

    /**
     * Shows a short message to the user.
     */
    public static void showMessage(Context context, String message) {
        // This is the same toast as DateFormatter, so a null context shows nothing.
        DateFormatter.showMessage(context, message);
    }
}
