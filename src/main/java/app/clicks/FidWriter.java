/*
 * Runs once the task it listens to succeeds. It chains the keys "FID", fid and "uid" on the
 * referral listener's activity database and passes uid to o. On that task's success it hands off
 * to NavigateToMainListener step 0.
 */
package app.clicks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FidWriter implements OnSuccessListener {

    public final ReferralBonusListener listener;
    public final String fid;
    public final String uid;

    public FidWriter(ReferralBonusListener listener, String fid, String uid) {
        this.listener = listener;
        this.fid = fid;
        this.uid = uid;
    }

    @Override
    public void onSuccess(Object o) {
        listener.activity.database.b().k("FID").k(fid).k("uid").o(uid)
                .addOnSuccessListener(new NavigateToMainListener(listener, 0));
    }
}
