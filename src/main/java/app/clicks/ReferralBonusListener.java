/*
 * Callback for a read under a referral code. a() shows the error's b field as a message. b() reads
 * the integer "kazanc", adds 10, and passes a map holding that sum and uid to p() on
 * "ReferralCodes" and the code, then chains ReferenceWriter on success.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;

import java.util.HashMap;

public class ReferralBonusListener implements y9.r {
    public final RegisterActivity activity;
    public final String email;
    public final String name;
    public final String referralCode;
    public final String uid;

    public ReferralBonusListener(RegisterActivity activity, String uid, String code, String email, String name) {
        this.activity = activity;
        this.uid = uid;
        this.referralCode = code;
        this.email = email;
        this.name = name;
    }

    @Override
    public void a(y9.b_2 error) {
        app.util.DateFormatter.showMessage(activity, error.b);
    }

    @Override
    public void b(y9.a_2 snapshot) {
        Integer bonus = snapshot.a("kazanc").e(int.class);
        // A null bonus stops the chain here with nothing written. Otherwise a stored 20, for
        // example, is written back as 30.
        if (bonus != null) {
            HashMap<String, Object> referencesMap = new HashMap<>();
            referencesMap.put("uid", uid);
            referencesMap.put("kazanc", bonus + 10);

            activity.database.b().k("ReferralCodes").k(this.referralCode)
                    .p(referencesMap).addOnSuccessListener(
                            new ReferenceWriter(this, referralCode, email, name));
        }
    }
}
