package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;

import database.Database;
import database.DatabaseRef;

import tasks.SuccessListener;

public final class ReferralRewardListener implements SuccessListener {
  public final SlideActivity activity;
  public final DatabaseRef usersRef;
  public final String refCode;
  public final Database database;
  public final User user;
  public final String code;

  public ReferralRewardListener(SlideActivity activity, DatabaseRef usersRef, String refCode,
      Database database, User user, String code) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.database = database;
    this.user = user;
    this.code = code;
  }

  @Override
  public final void onSuccess(Object arg) {
    int defaultValue = SlideActivity.DEFAULT_VALUE;
    usersRef.child(refCode)
        .child("pomoCoin")
        .setValue(10)
        .addOnSuccessListener(
            new ReferralCodeSuccessListener(activity, refCode, database, user, code, usersRef));
  }
}
