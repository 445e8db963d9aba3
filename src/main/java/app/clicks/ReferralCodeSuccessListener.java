/*
 * Referral-chain step that runs after the previous write succeeds; the finished task's result is
 * ignored. It writes a map holding the uid and a kazanc value of 10 under ReferralCodes, keyed by
 * the user's own referral code. On success it continues with ReferralCodeCallback.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;

import y9.i_2;
import y9.f;

import java.util.HashMap;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ReferralCodeSuccessListener implements OnSuccessListener {
  public final SlideActivity activity;
  public final String uid;
  public final i_2 database;
  public final User user;
  public final String refCode;
  public final f usersRef;

  public ReferralCodeSuccessListener(SlideActivity activity, String uid, i_2 database,
      User user, String refCode, f usersRef) {
    this.activity = activity;
    this.uid = uid;
    this.database = database;
    this.user = user;
    this.refCode = refCode;
    this.usersRef = usersRef;
  }

  @Override
  public final void onSuccess(Object arg) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("uid", uid);
    map.put("kazanc", 10);
    database.getReference()
        .child("ReferralCodes")
        .child(user.getMyRefCode())
        .setValue(map)
        .addOnSuccessListener(new ReferralCodeCallback(activity, database, refCode, usersRef, uid));
  }
}
