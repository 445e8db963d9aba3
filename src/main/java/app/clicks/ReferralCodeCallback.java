/*
 * After an earlier task succeeds, starts the next step of the referral chain. It calls d() on the
 * chain keyed by "ReferralCodes" and the code, and hands the result to UidLookupCallback on the
 * main thread.
 */
package app.clicks;

import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ReferralCodeCallback implements OnSuccessListener {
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

    /**
     * The incoming result is not read. All five fields are passed on, so the later steps keep the
     * activity, both database handles, the code and the name.
     */
    @Override public final void onSuccess(Object result) {
        Task<y9.a_2> lookup =
                dbRef.b()
                        .k("ReferralCodes").k(code).d();
        lookup.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                new UidLookupCallback(activity, db, dbRef,
                        code, name));
    }
}
