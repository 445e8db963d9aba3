package app.clicks;

import com.dev.pomo.Activity.SlideActivity;

import java.util.Objects;

public final class UidLookupCallback implements k7.f {
    private final SlideActivity activity;
    private final y9.f          db;
    private final y9.i_2    dbRef;
    private final String            code;
    private final String            name;

    public UidLookupCallback(SlideActivity activity, y9.f db,
                             y9.i_2 dbRef, String code, String name) {
        this.activity = activity; this.db    = db;
        this.dbRef    = dbRef;    this.code  = code; this.name = name;
    }

    @Override public final void b(Object result) {
        y9.a_2 ds = (y9.a_2) result;
        if (ds.b() && ds.d() != null) {
            String uid = ha.a_2.b(ds.a("uid")
                    .a.a.getValue(), String.class);
            Objects.requireNonNull(uid);
            k7.i_2<y9.a_2> existing =
                    db.k(uid).d();
            existing.g(k7.k_2.a,
                    new ReferrerUserCallback(activity, db, uid,
                            dbRef, code, name));
        }
    }
}
