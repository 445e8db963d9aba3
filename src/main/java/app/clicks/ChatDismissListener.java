/*
 * Dialog button handler that dismisses the dialog and then finishes the chat screen, whichever
 * button was pressed.
 */
package app.clicks;

import android.content.DialogInterface;

import com.dev.pomo.Activity.ChatActivity;

public final class ChatDismissListener implements DialogInterface.OnClickListener {
  public final ChatActivity activity;

  public ChatDismissListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.finish();
  }
}
