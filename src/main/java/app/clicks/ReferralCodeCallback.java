package app.clicks;

import com.dev.pomo.Activity.SlideActivity;

public final class ReferralCodeCallback implements k7.f {
    private final SlideActivity activity;
    private final y9.i_2 dbRef;
    private final String code;
    private final y9.f db;
    private final String name;

    public ReferralCodeCallback(SlideActivity a,
                                y9.i_2 r, String c,
                                y9.f d, String n) {
        activity = a; dbRef = r; code = c;
        db = d; name = n;
    }

    @Override public final void b(Object result) {
        k7.i_2<y9.a_2> lookup =
                dbRef.b()
                        .k("ReferralCodes").k(code).d();
        lookup.g(k7.k_2.a,
                new UidLookupCallback(activity, db, dbRef,
                        code, name));
    }
}
