/*
 * Success step in the referral chain. It reads the coin count from a fetched user snapshot and
 * writes that count plus 10 under the referrer's entry. It then hands off to AuthTaskHandler with
 * the same activity, database, uid, referral code and coupon code.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;

import y9.i_2;
import y9.f;
import y9.a_2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CoinRewardListener implements OnSuccessListener {
  public final SlideActivity activity;
  public final f usersRef;
  public final String refCode;
  public final i_2 database;
  public final String uid;
  public final String couponCode;

  public CoinRewardListener(SlideActivity activity, f usersRef, String refCode,
      i_2 database, String uid, String couponCode) {
    this.activity = activity;
    this.usersRef = usersRef;
    this.refCode = refCode;
    this.database = database;
    this.uid = uid;
    this.couponCode = couponCode;
  }

  @Override
  public final void onSuccess(Object arg) {
    a_2 snapshot = (a_2) arg;
    Integer coins = snapshot.child("pomoCoin").getValueAs(int.class);
    // When the snapshot yields null, nothing is written and the chain stops here.
    if (coins != null) {
      usersRef.child(refCode)
          .child("pomoCoin")
          .setValue(coins.intValue() + 10)
          .addOnSuccessListener(new AuthTaskHandler(activity, database, uid, refCode, couponCode));
    }
  }
}
