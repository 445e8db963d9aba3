/*
 * One success listener type serves several callers, and kind picks the branch. Target is cast to
 * the caller's type: 0 confirms a password-reset email on an AccountFragment, 1 fills a
 * DAppsFragment's image slider from a snapshot, and 2 chooses between a warning dialog and an
 * immediate logout on a ProfileFragment. Any other kind hands a token string to a da.d_2. A kind
 * paired with the wrong target or result type fails with ClassCastException at the cast.
 */
package app.ui;

import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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

public final class DispatchingListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                AccountFragment this$0 = (AccountFragment) target;
                // When the fragment is detached nothing happens, and the reset button stays
                // disabled.
                if (this$0.getContext() != null) {
                    DateFormatter.showMessage(this$0.getContext(), this$0.getContext().getResources().getString(R.string.pass_reset_email_confirmed));
                    this$0.resetPassButton.setEnabled(true);
                }
                return;
            case 1:
                DAppsFragment this$02 = (DAppsFragment) target;
                y9.a_2 task = (y9.a_2) obj;
                Objects.requireNonNull(this$02);
                // The slider is filled only when b() holds and d() is non-null; otherwise the
                // fragment is left unchanged.
                if (task.b() && task.d() != null) {
                    a_2$a inner = (a_2$a) task.c();
                    // Each entry the iterator yields adds the String read from its image child to
                    // sliderUrls, in iteration order. URLs are appended to whatever the list
                    // already holds.
                    while (inner.val$a.hasNext()) {
                        la.m_2 next = (la.m_2) inner.val$a.next();
                        y9.f inner$task = inner.this$0.b.k(next.a.a);
                        Object value = next.b;
                        la.i_2 snapshot = la.i_2.d(value);
                        y9.f reference = inner$task.k("image");
                        la.i_2 name = la.i_2.d(snapshot.a.U(new dbcore.NodePath("image")));
                        String value2 = ha.a_2.b(name.a.getValue(), String.class);
                        this$02.sliderUrls.add(value2);
                    }
                    // The adapter is built after the loop so it gets every collected URL.
                    // showDots(0) then marks the first page before the page listener is attached.
                    ImageSlideAdapter adapter = new ImageSlideAdapter(this$02.getContext(), this$02.sliderUrls);
                    this$02.slider.setAdapter(adapter);
                    this$02.showDots(0);
                    ViewPager slider = this$02.slider;
                    ViewPager.OnPageChangeListener pageListener = this$02.pageListener;
                    slider.addOnPageChangeListener(pageListener);
                    // Starts auto-advancing the slider after 1 s and then every 3 s; onStop stops it.
                    this$02.startSlider();
                    return;
                }
                return;
            case 2:
                ProfileFragment this$03 = (ProfileFragment) target;
                y9.a_2 task2 = (y9.a_2) obj;
                Objects.requireNonNull(this$03);
                // When b() is true the user is warned and must confirm through
                // ClearMiningTimeListener. When it is false the alarm is cancelled, SlideActivity
                // is started, the hosting activity is finished and auth.f() is called without
                // asking.
                if (task2.b()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this$03.getActivity());
                    builder.setTitle(R.string.logout);
                    builder.setMessage(R.string.logout_warning);
                    builder.setPositiveButton(R.string.next, new ClearMiningTimeListener(this$03));
                    DismissDialogListener listener2 = DismissDialogListener.INSTANCE;
                    builder.setNegativeButton(R.string.cancel, listener2);
                    builder.show();
                    return;
                } else {
                    this$03.cancelAlarm();
                    this$03.startActivity(new Intent(this$03.getContext(), SlideActivity.class));
                    this$03.getActivity().finish();
                    this$03.auth.f();
                    return;
                }
            // Any other kind needs a target that is both an o0_2.a_2 and a da.d_2, and a result
            // that is an e9.a_2; the b() string of that result is passed to a().
            default:
                o0_2.a_2 listener = (o0_2.a_2) target;
                String token = ((e9.a_2)obj).b();
                da.d_2 query = (da.d_2) listener;
                query.a(token);
                return;
        }
    }
}
