package app.ui;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One-shot DB-snapshot callback.
 *
 * <ul>
 *   <li>Mode {@code 0} – extracts the miningTime integer and stores it in the shared
 *       {@link AtomicInteger} so the mining timer reads it.</li>
 *   <li>Other modes – shows a {@link ReferralFragment}'s referral code and reads its
 *       ReferralCodes entry.</li>
 * </ul>
 */
public final class SnapshotCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object owner; // AtomicInteger or ReferralFragment depending on mode
    public final int mode;

    public SnapshotCallback(Object owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                // Store the miningTime value in the shared counter
                y9.a_2 miningSnapshot = (y9.a_2) result;
                // A missing or null miningTime leaves the counter at its previous value, which is
                // 0 for a new counter.
                if (miningSnapshot.b() && miningSnapshot.d() != null) {
                    Integer totalSeconds = miningSnapshot.e(int.class);
                    if (totalSeconds != null) {
                        ((AtomicInteger) owner).set(totalSeconds);
                    }
                }
                break;
            default: {
                // Show the referral code and read its entry
                ReferralFragment fragment = (ReferralFragment) owner;
                y9.a_2 dataSnapshot = (y9.a_2) result;
                // With no referral snapshot the fragment's view stays hidden and no ReferralCodes
                // read is made.
                if (dataSnapshot.b() && dataSnapshot.d() != null) {
                    fragment.userName = ha.a_2.b(dataSnapshot.a.a.getValue(), String.class);
                    fragment.codeText.setText(fragment.userName);

                    // The displayed code is also the key for its ReferralCodes entry.
                    com.google.android.gms.tasks.Task<y9.a_2> referralTask = fragment.database.b().k("ReferralCodes").k(fragment.userName).d();
                    referralTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new ReferralCodeListener(fragment, 1));

                    fragment.rootView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
