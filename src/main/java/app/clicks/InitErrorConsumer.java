/*
 * Failure handler for loading the withdraw screen. It hides the loading dialog and logs the error
 * under the activity's tag, without showing the user any message.
 */
package app.clicks;

import android.util.Log;

import com.dev.pomo.Activity.WithdrawActivity;

import io.reactivex.functions.Consumer;

public final class InitErrorConsumer implements Consumer {
  public final WithdrawActivity activity;

  public InitErrorConsumer(WithdrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    Throwable error = (Throwable) p1;
    activity.loadingDialog.dismiss();
    Log.e(activity.tag, "initView: " + error.getMessage());
  }
}
