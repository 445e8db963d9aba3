package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;

import database.Database;
import database.DatabaseRef;

import java.util.HashMap;

import tasks.SuccessListener;

public final class ReferralCodeSuccessListener implements SuccessListener {
  public final SlideActivity activity;
  public final String uid;
  public final Database database;
  public final User user;
  public final String refCode;
  public final DatabaseRef usersRef;

  public ReferralCodeSuccessListener(SlideActivity activity, String uid, Database database,
      User user, String refCode, DatabaseRef usersRef) {
    this.activity = activity;
    this.uid = uid;
    this.database = database;
    this.user = user;
    this.refCode = refCode;
    this.usersRef = usersRef;
  }

  @Override
  public final void onSuccess(Object arg) {
    int defaultValue = SlideActivity.DEFAULT_VALUE;
    HashMap<String, Object> map = new HashMap<>();
    map.put("uid", uid);
    map.put("kazanc", 10);
    database.getReference()
        .child("ReferralCodes")
        .child(user.getMyRefCode())
        .setValue(map)
        .addOnSuccessListener(new ReferralSavedListener(activity, database, refCode, usersRef, uid));
  }
}
