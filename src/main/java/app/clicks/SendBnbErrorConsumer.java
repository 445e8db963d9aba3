/*
 * Error handler for a send on the withdraw screen. It shows the error message as a toast, logs it
 * under the activity's tag with a send-error prefix, and closes the loading dialog.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import com.dev.pomo.Activity.WithdrawActivity;

import io.reactivex.functions.Consumer;

public final class SendBnbErrorConsumer implements Consumer {
  public final WithdrawActivity activity;

  public SendBnbErrorConsumer(WithdrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    Throwable error = (Throwable) p1;
    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    Log.e(activity.tag, "Send BNB Error: " + error.getMessage());
    activity.loadingDialog.dismiss();
  }
}
