package app.clicks;

import android.util.Log;
import android.widget.Toast;

import com.dev.pomo.Activity.WithdrawActivity;

import app.function.ValueConsumer;

public final class SendBnbErrorConsumer implements ValueConsumer {
  public final WithdrawActivity activity;

  public SendBnbErrorConsumer(WithdrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    Throwable error = (Throwable) p1;
    int defaultValue = WithdrawActivity.DEFAULT_VALUE;
    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    Log.e(activity.tag, android.support.v4.media.c_2.i("Send BNB Error: ").append(error.getMessage()).toString());
    activity.session.dismiss();
  }
}
