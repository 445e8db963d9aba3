/*
 * After the user entry is written, sets the coin field under the same referral code to a fixed 10,
 * overwriting any earlier value rather than adding to it. It then continues with
 * ReferralCodeSuccessListener, passing on the activity, database, user and users reference it
 * holds.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;

import y9.i_2;
import y9.f;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ReferralRewardListener implements OnSuccessListener {
  public final SlideActivity activity;
  public final f usersRef;
  public final String refCode;
  public final i_2 database;
  public final User user;
  public final String code;

  public ReferralRewardListener(SlideActivity activity, f usersRef, String refCode,
      i_2 database, User user, String code) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.database = database;
    this.user = user;
    this.code = code;
  }

  @Override
  public final void onSuccess(Object arg) {
    usersRef.child(refCode)
        .child("pomoCoin")
        .setValue(10)
        .addOnSuccessListener(
            new ReferralCodeSuccessListener(activity, refCode, database, user, code, usersRef));
  }
}
