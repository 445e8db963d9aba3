/*
 * Dialog button handler that records in shared preferences that the chat warning was seen, using
 * apply so the write happens asynchronously and the click does not wait on disk.
 */
package app.clicks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ChatWarningDismissListener implements DialogInterface.OnClickListener {
  public final SharedPreferences.Editor editor;

  public ChatWarningDismissListener(SharedPreferences.Editor editor) {
    this.editor = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    editor.putBoolean("chat_warning_dialog", true);
    editor.apply();
  }
}
