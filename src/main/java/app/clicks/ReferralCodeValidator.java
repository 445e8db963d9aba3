/*
 * Checks a fetched referral snapshot. If it exists and holds a value, the user object is written
 * under the referral code in the users node. The chain then continues with ReferralRewardListener,
 * and failures go to ActivityFailureHandler. Otherwise an invalid-code message is shown.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;
import com.dev.pomo.R;

import y9.i_2;
import y9.f;
import y9.a_2;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.DateFormatter;

public final class ReferralCodeValidator implements OnSuccessListener {
  public final SlideActivity activity;
  public final f usersRef;
  public final String refCode;
  public final User user;
  public final i_2 database;

  public ReferralCodeValidator(SlideActivity activity, f usersRef, String refCode,
      User user, i_2 database, String couponCode) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.user = user;
    this.database = database;
  }

  @Override
  public final void onSuccess(Object arg) {
    a_2 snapshot = (a_2) arg;
    // A snapshot that exists but holds a null value is also treated as an invalid code.
    if (snapshot.exists() && snapshot.getValue() != null) {
      usersRef.child(refCode)
          .setValue(user)
          .addOnSuccessListener(
              new ReferralRewardListener(activity, usersRef, refCode, database, user, "POMO2021"))
          .addOnFailureListener(new ActivityFailureHandler(activity, 1));
    } else {
      DateFormatter.showMessage(activity, activity.getString(R.string.ref_code_invalid));
    }
  }
}
