package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;
import com.dev.pomo.R;

import database.Database;
import database.DatabaseRef;
import database.Snapshot;

import tasks.SuccessListener;

import util.DateFormatter;

public final class ReferralCodeValidator implements SuccessListener {
  public final SlideActivity activity;
  public final DatabaseRef usersRef;
  public final String refCode;
  public final User user;
  public final Database database;

  public ReferralCodeValidator(SlideActivity activity, DatabaseRef usersRef, String refCode,
      User user, Database database, String couponCode) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.user = user;
    this.database = database;
  }

  @Override
  public final void onSuccess(Object arg) {
    Snapshot snapshot = (Snapshot) arg;
    int defaultValue = SlideActivity.DEFAULT_VALUE;
    if (snapshot.exists() && snapshot.getValue() != null) {
      usersRef.child(refCode)
          .setValue(user)
          .addOnSuccessListener(
              new ReferralRewardListener(activity, usersRef, refCode, database, user, "POMO2021"))
          .addOnFailureListener(new SlideFailureListener(activity, 1));
    } else {
      DateFormatter.show(activity, activity.getString(R.string.ref_code_invalid));
    }
  }
}
