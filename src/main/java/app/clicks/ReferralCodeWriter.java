/*
 * Runs once the referrer's coin update succeeds. It targets the ReferralCodes entry for the
 * referral code and passes the result to a new ReferralBonusListener, which carries the same uid,
 * code, fid and wallet so the chain can continue.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ReferralCodeWriter implements OnSuccessListener {

    public final RegisterActivity activity;
    public final String referralCode;
    public final String uid;
    public final String fid;
    public final String wallet;

    public ReferralCodeWriter(RegisterActivity activity,
                              String referralCode,
                              String uid,
                              String fid,
                              String wallet) {
        this.activity = activity;
        this.referralCode = referralCode;
        this.uid = uid;
        this.fid = fid;
        this.wallet = wallet;
    }

    @Override
    public void onSuccess(Object o) {
        y9.o_2 codeRef = activity.database.b().k("ReferralCodes").k(referralCode);
        // The listener is built before the read so it holds every value the later steps need.
        ReferralBonusListener listener = new ReferralBonusListener(activity, uid, referralCode, fid, wallet);
        // reads the referral code entry once
        codeRef.a(new da.r0_2(codeRef.a, new y9.m_2(codeRef, listener), codeRef.f()));
    }
}
