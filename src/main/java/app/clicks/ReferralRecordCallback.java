/*
 * Once a prior task succeeds, builds a two-entry map and passes it to o under "ReferralCodes", the
 * code, "References" and refId. Success then goes to NavigateToMainListener kind 1.
 */
package app.clicks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class ReferralRecordCallback implements OnSuccessListener {
    private final ReferralHandler handler;
    private final y9.i_2 dbRef;
    private final String code;
    private final String refId;

    public ReferralRecordCallback(ReferralHandler h, y9.i_2 r,
                                  String c, String rid) {
        handler = h; dbRef = r; code = c; refId = rid;
    }

    @Override public final void onSuccess(Object result) {
        HashMap<String, Object> data = new HashMap<>();
        // "kazanc" is fixed at 10 and "tarih" takes y9.p.a; the result argument is not read.
        data.put("kazanc", 10);
        data.put("tarih", y9.p.a);
        dbRef.b()
                .k("ReferralCodes")
                .k(code)
                .k("References")
                .k(refId)
                .o(data)
                .addOnSuccessListener(new NavigateToMainListener(handler, 1));
    }
}
