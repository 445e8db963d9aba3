package app.clicks;

import com.dev.pomo.Activity.SlideActivity;

import java.util.HashMap;

import app.util.DateFormatter;

/**
 * Google sign-up referral step (the SlideActivity twin of ReferralBonusListener). It receives the
 * single read of ReferralCodes/<code> (AuthTaskHandler kind 0), credits the code's owner with 10
 * more in kazanc, then ReferralRecordCallback records the new user under References and
 * NavigateToMainListener kind 1 opens MainActivity through {@link #activity}.
 */
public final class ReferralHandler implements y9.r {
    public final SlideActivity activity;
    public final String referrerUid;
    public final y9.i_2 database;
    public final String code;
    public final String uid;

    public ReferralHandler(SlideActivity activity, String referrerUid, y9.i_2 database, String code, String uid) {
        this.activity = activity;
        this.referrerUid = referrerUid;
        this.database = database;
        this.code = code;
        this.uid = uid;
    }

    @Override
    public void a(y9.b_2 error) {
        DateFormatter.showMessage(activity, error.getMessage());
    }

    @Override
    public void b(y9.a_2 snapshot) {
        Integer bonus = snapshot.child("kazanc").getValue(Integer.class);
        // When kazanc is missing, nothing is written and the chain stops here without a message.
        if (bonus != null) {
            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("uid", referrerUid);
            // Sets uid to the referrer and raises kazanc by 10, so 30 becomes 40. updateChildren
            // changes only these two keys and keeps the other children under the code.
            codeMap.put("kazanc", bonus + 10);
            database.getReference().child("ReferralCodes").child(code)
                    .updateChildren(codeMap)
                    .addOnSuccessListener(new ReferralRecordCallback(this, database, code, uid));
        }
    }
}
