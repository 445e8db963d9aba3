/*
 * Middle step of the referral chain. From the referral code result it reads the "uid" child, calls
 * d() on db.k(uid), and passes that result to CoinRewardListener on the main thread along with all
 * the context.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

public final class UidLookupCallback implements OnSuccessListener {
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

    @Override public final void onSuccess(Object result) {
        y9.a_2 ds = (y9.a_2) result;
        // Continues only when ds.b() holds and ds.d() is non-null; otherwise the chain ends here
        // without any message.
        if (ds.b() && ds.d() != null) {
            // The raw value under "uid" is converted to a String by ha.a_2.b.
            String uid = ha.a_2.b(ds.a("uid")
                    .a.a.getValue(), String.class);
            // A null uid throws NullPointerException here, before it can reach db.k.
            Objects.requireNonNull(uid);
            Task<y9.a_2> existing =
                    db.k(uid).d();
            existing.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    new CoinRewardListener(activity, db, uid,
                            dbRef, code, name));
        }
    }
}
