/*
 * Writes a message, plus the stack trace of an optional cause, to the Android log under the OkHttp
 * tag.
 */
package app.net;

import android.util.Log;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class OkHttpLogKt {

    // Logs each line separately, splitting long lines into chunks of at most 4000 characters.
    public static final void log(int priority, @NotNull String message, @Nullable Throwable cause) {
        // Priority 5 (Log.WARN) is kept; every other value, including errors, is logged at 3
        // (Log.DEBUG).
        int level = priority == 5 ? 5 : 3;
        final String formattedMessage = cause == null ? message : new StringBuilder(message).append("\n").append(Log.getStackTraceString(cause)).toString();
        int messageLength = formattedMessage.length();
        int startIndex = 0;
        // An empty message logs nothing, and an empty line between two newlines logs an empty
        // string.
        while (startIndex < messageLength) {
            int endIndex = formattedMessage.indexOf('\n', startIndex);
            if (endIndex == -1) {
                endIndex = messageLength;
            }
            while (true) {
                int nextIndex = Math.min(endIndex, startIndex + 4000);
                String substring = formattedMessage.substring(startIndex, nextIndex);
                Log.println(level, "OkHttp", substring);
                // Example: for a 9000-character line starting at 0, the chunks are 0 to 4000, 4000
                // to 8000 and 8000 to 9000.
                if (nextIndex >= endIndex) {
                    // The extra 1 skips the newline that ended this line.
                    startIndex = nextIndex + 1;
                    break;
                }
                startIndex = nextIndex;
            }
        }
    }
}
