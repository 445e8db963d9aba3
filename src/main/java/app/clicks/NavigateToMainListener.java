package app.clicks;

import android.content.Intent;

import com.dev.pomo.Activity.MainActivity;
import app.ui.HomeFragment;

public final class NavigateToMainListener implements k7.f {

    public final int stepType;
    public final Object target;

    public NavigateToMainListener(Object target, int stepType) {
        this.stepType = stepType;
        this.target = target;
    }

    @Override
    public void b(Object o) {

        switch (stepType) {

            case 0 -> {
                ReferralBonusListener listener = (ReferralBonusListener) target;
                listener.activity.dataManager.g();
                Intent intent = new Intent(listener.activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                listener.activity.startActivity(intent);
                listener.activity.finish();
            }

            case 1 -> {
                UserSavedListener listener = (UserSavedListener) target;
                Intent intent = new Intent(listener.activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                listener.activity.startActivity(intent);
                listener.activity.finish();
            }

            case 2 -> {
                HomeFragment.ValueListener listener = (HomeFragment.ValueListener) target;
                y9.a_2 snapshot = (y9.a_2) o;
                if (snapshot.b() && snapshot.d() != null) {
                    Float value = snapshot.e(float.class);
                    if (value != null) {
                        listener.this$0.hashRate = value;
                    }
                }
            }

            default -> ((k7.j_2) target).a.v(o);
        }
    }
}
