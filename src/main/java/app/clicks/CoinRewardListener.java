package app.clicks;

import com.dev.pomo.Activity.SlideActivity;

import database.Database;
import database.DatabaseRef;
import database.Snapshot;

import tasks.SuccessListener;

public final class CoinRewardListener implements SuccessListener {
  public final SlideActivity activity;
  public final DatabaseRef usersRef;
  public final String refCode;
  public final Database database;
  public final String uid;
  public final String couponCode;

  public CoinRewardListener(SlideActivity activity, DatabaseRef usersRef, String refCode,
      Database database, String uid, String couponCode) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.database = database;
    this.uid = uid;
    this.couponCode = couponCode;
  }

  @Override
  public final void onSuccess(Object arg) {
    Snapshot snapshot = (Snapshot) arg;
    int defaultValue = SlideActivity.DEFAULT_VALUE;
    Integer coins = snapshot.child("pomoCoin").getValueAs(int.class);
    if (coins != null) {
      usersRef.child(refCode)
          .child("pomoCoin")
          .setValue(coins.intValue() + 10)
          .addOnSuccessListener(new CoinUpdateListener(activity, database, uid, refCode, couponCode));
    }
  }
}
