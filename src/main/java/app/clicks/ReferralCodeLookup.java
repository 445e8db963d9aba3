/*
 * Continues the registration referral chain after ReferralRewardCallback's write succeeds. It
 * fetches a ReferralCodes child through DatabaseTasks.fetchChild and passes its three captured
 * strings to ReferralUidListener on the main thread.
 */
package app.clicks;

import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.data.DatabaseTasks;

public final class ReferralCodeLookup implements OnSuccessListener {
    public final RegisterActivity activity;
    public final String uid;
    public final String referrerId;
    public final String refCode;

    public ReferralCodeLookup(RegisterActivity activity, String uid, String referrerId, String refCode) {
        this.activity = activity;
        this.uid = uid;
        this.referrerId = referrerId;
        this.refCode = refCode;
    }

    @Override
    public final void onSuccess(Object result) {
        RegisterActivity activity = this.activity;
        String uid = this.uid;
        String referrerId = this.referrerId;
        String refCode = this.refCode;


        // The written result is ignored. The lookup key is the value stored as uid, which
        // ReferralRewardCallback fills with its refCode argument.
        Task documentTask = DatabaseTasks.fetchChild(activity.database, "ReferralCodes", uid);
        documentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralUidListener(activity, uid, referrerId, refCode));
    }
}
