package app.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertController;
import androidx.viewpager.widget.ViewPager;

import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.R;

import da.o0_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

import app.main.ImageSlideAdapter;

import app.util.DateFormatter;

import y9.a_2$a;

/**
 * A single success callback that picks its behaviour by kind. target must have the type that its
 * case casts to.
 */
public final class DispatchingListener implements k7.f {
    public final int kind;
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                AccountFragment this$0 = (AccountFragment) target;
                Void it = (Void) obj;
                int i = AccountFragment.initialValue;
                if (this$0.m() != null) {
                    DateFormatter.l(this$0.m(), this$0.m().getResources().getString(R.string.pass_reset_email_confirmed));
                    this$0.resetPassButton.setEnabled(true);
                }
                return;
            case 1:
                DAppsFragment this$02 = (DAppsFragment) target;
                y9.a_2 task = (y9.a_2) obj;
                int i2 = DAppsFragment.startPage;
                Objects.requireNonNull(this$02);
                // Collects the "image" string of every child into sliderUrls. sliderUrls is never
                // cleared here, so a repeated load appends duplicates.
                if (task.b() && task.d() != null) {
                    a_2$a inner = (a_2$a) task.c();
                    while (inner.val$a.hasNext()) {
                        la.m_2 next = (la.m_2) inner.val$a.next();
                        y9.f inner$task = inner.this$0.b.k(next.a.a);
                        Object value = next.b;
                        la.i_2 snapshot = la.i_2.d(value);
                        y9.f reference = inner$task.k("image");
                        la.i_2 name = la.i_2.d(snapshot.a.U(new da.i_2("image")));
                        String value2 = ha.a_2.b(name.a.getValue(), String.class);
                        this$02.sliderUrls.add(value2);
                    }
                    ImageSlideAdapter adapter = new ImageSlideAdapter(this$02.m(), this$02.sliderUrls);
                    this$02.slider.setAdapter(adapter);
                    this$02.showDots(0);
                    ViewPager slider = this$02.slider;
                    ViewPager.h pageListener = this$02.pageListener;
                    if (slider.g0 == null) {
                        slider.g0 = new ArrayList<>();
                    }
                    slider.g0.add(pageListener);
                    // Starts auto-advancing the slider after 1 s and then every 3 s. Each
                    // successful load adds another Timer.
                    new Timer().scheduleAtFixedRate(new DelayedPostTask(this$02), 1000L, 3000L);
                    return;
                }
                return;
            case 2:
                ProfileFragment this$03 = (ProfileFragment) target;
                y9.a_2 task2 = (y9.a_2) obj;
                int i3 = ProfileFragment.defaultFlag;
                Objects.requireNonNull(this$03);
                // If miningFinishTime exists, logout is confirmed in a dialog. Otherwise the user
                // is logged out at once.
                if (task2.b()) {
                    z7.b_2 builder = new z7.b_2(this$03.j());
                    builder.i(R.string.logout);
                    builder.g(R.string.logout_warning);
                    builder.h(R.string.next, new ClearMiningTimeListener(this$03));
                    DismissDialogListener listener2 = DismissDialogListener.INSTANCE;
                    AlertController.b_2 alertBuilder = builder.a;
                    alertBuilder.i = alertBuilder.a.getText(R.string.cancel);
                    builder.a.j = listener2;
                    builder.f();
                    return;
                } else {
                    // Cancels the alarm before finishing the activity, because cancelAlarm needs
                    // the fragment's context.
                    this$03.cancelAlarm();
                    this$03.n0(new Intent(this$03.m(), SlideActivity.class));
                    this$03.j().finish();
                    this$03.auth.f();
                    return;
                }
            default:
                o0_2.a_2 listener = (o0_2.a_2) target;
                String token = ((e9.a_2)obj).b();
                da.d_2 query = (da.d_2) listener;
                query.a(token);
                return;
        }
    }
}
