/*
 * Success callback whose role depends on mode. Mode 0 shows the notifications-off confirmation on
 * a SettingsFragment; any other mode forwards the value to an RxJava-style emitter held as the
 * target. For the emitter, the atomic swap to DISPOSED lets a value through at most once, even if
 * onSuccess is called again.
 */
package app.ui;

import android.view.animation.AnimationUtils;

import app.util.DateFormatter;

import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SwitchResultListener
implements OnSuccessListener
{
    public final int mode;
    public final Object target;

    public SwitchResultListener(Object object, int mode) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public final void onSuccess(Object obj) {

        switch (mode) {
            default: {
                he.c_2.a_2 emitter = (he.c_2.a_2)target;
                Object previous;
                // deliver the value only once, unless already disposed
                if (emitter.get() != DisposableHelper.DISPOSED && (previous = emitter.getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                    try {
                        // RxJava 2 forbids null values, so a null result becomes an error instead
                        // of being delivered.
                        if (obj == null) {
                            emitter.a.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            emitter.a.b(obj);
                        }
                    }
                    finally {
                        // The replaced disposable is released in finally, so it is disposed even
                        // if the downstream call throws.
                        if (previous != null) {
                            ((Disposable)previous).dispose();
                        }
                    }
                }
                emitter.a();
                return;
            }
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment)target;
                // A detached fragment has no context, so the animation and message are skipped.
                if (settingsFragment.getContext() != null) {
                    settingsFragment.notificationImg.startAnimation(AnimationUtils.loadAnimation(settingsFragment.getContext(), R.anim.shake));
                    DateFormatter.showMessage(settingsFragment.getContext(), settingsFragment.getContext().getString(R.string.notifications_off));
                }
                return;

            }
        }

    }
}
