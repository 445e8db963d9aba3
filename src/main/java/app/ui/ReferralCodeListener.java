package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reads the user's ReferralCodes/<code> entry: the number of people under "References" and the
 * total reward "kazanc" earned with the code.
 */
public final class ReferralCodeListener implements OnSuccessListener<y9.a_2> {
    public final ReferralFragment fragment;
    public final int kind;

    public ReferralCodeListener(ReferralFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(y9.a_2 snapshot) {
        // When no entry exists for the code, 0 people and 0 reward are shown.
        int persons = 0;
        Integer reward = null;
        if (snapshot.b()) {
            // Each child of References counts as one person; the children's values are not read.
            for (y9.a_2 ignored : snapshot.a("References").c()) {
                persons++;
            }
            reward = snapshot.a("kazanc").e(int.class);
        }
        fragment.personText.setText(String.valueOf(persons));
        // A missing kazanc shows as 0.
        fragment.rewardText.setText(String.valueOf(reward != null ? reward : 0));
    }
}
