/*
 * Second step of the referral chain that ReferralBonusListener starts. Once that listener's write
 * succeeds, this builds a map holding "kazanc" set to 10 and "tarih" set to y9.p.a. It passes the
 * map to o() on the reference reached through "ReferralCodes", the code, "References" and the
 * registered uid, and chains FidWriter on success.
 */
package app.clicks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Objects;

public final class ReferenceWriter implements OnSuccessListener {
    public final ReferralBonusListener owner;
    public final String referralCode;
    public final String uid;
    public final String referrerId;

    public ReferenceWriter(ReferralBonusListener outer, String referralCode, String uid, String referrerId) {
        this.owner = outer;
        this.referralCode = referralCode;
        this.uid = uid;
        this.referrerId = referrerId;
    }

    @Override
    public final void onSuccess(Object result) {
        ReferralBonusListener bonusListener = owner;
        String code = referralCode;
        String registeredUid = uid;
        String borrowerUid = referrerId;
        Objects.requireNonNull(bonusListener);
        HashMap<String, Object> referenceMap = new HashMap<>();
        referenceMap.put("kazanc", 10);
        referenceMap.put("tarih", y9.p.a);

        bonusListener.activity.database.b().k("ReferralCodes").k(code).k("References").k(registeredUid)
                .o(referenceMap).addOnSuccessListener(new FidWriter(bonusListener, borrowerUid, registeredUid));
    }
}
