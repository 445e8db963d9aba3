package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.profile.ProfileImageFragment;
import app.profile.UploadCompleteListener;
import app.profile.UploadFailureListener;
import app.ui.ProfileFragment;
import app.ui.ResultCallback;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.WithdrawActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Objects;

public final class TaskResultHandler implements k7.f {
    public final int kind;
    public final Object target;

    public TaskResultHandler(Object t, int tag) {
        this.kind = tag;
        this.target = t;
    }

    @Override
    public final void b(Object snap) {
        switch (kind) {
            case 0: {
                WithdrawActivity activity = (WithdrawActivity) target;
                y9.a_2 data = (y9.a_2) snap;
                int c = WithdrawActivity.ZERO_VALUE;
                Objects.requireNonNull(activity);
                if (data.b()) {
                    Float reward = data.e(float.class);
                    if (reward != null) {
                        activity.amountEdit.requestFocus();
                        activity.amountEdit.setText(new BigDecimal(Float.toString(reward)).stripTrailingZeros().toPlainString());
                    }
                }
            }
            return;
            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                Void v = (Void) snap;
                int c = ProfileFragment.defaultFlag;
                fragment.cancelAlarm();
                fragment.n0(new Intent(fragment.m(), SlideActivity.class));
                fragment.j().finish();
                fragment.auth.f();
            }
            return;
            default: {
                ProfileImageFragment fragment = (ProfileImageFragment) target;
                y9.a_2 snapshot = (y9.a_2) snap;
                int x1 = ProfileImageFragment.defaultValue;
                Objects.requireNonNull(fragment);
                if (snapshot.b() && snapshot.d() != null) {
                    String imgUrl = ha.a_2.b(snapshot.a.a.getValue(), String.class);
                    if (imgUrl != null) {
                        qc.b_2 storage = qc.b_2.c();
                        i6.o_2.b(!TextUtils.isEmpty(imgUrl), "location must not be null or empty");
                        String lowerCase = imgUrl.toLowerCase();
                        if (!lowerCase.startsWith("gs://") && !lowerCase.startsWith("https://") && !lowerCase.startsWith("http://")) {
                            throw new IllegalArgumentException("The storage Uri could not be parsed.");
                        }
                        qc.i_2 storageRef;
                        try {
                            // keeps the checked exception of the catch below declared
                            if (false) {
                                throw (UnsupportedEncodingException) null;
                            }
                            Uri uri = rc.f.c(imgUrl);
                            if (uri == null) {
                                throw new IllegalArgumentException("The storage Uri could not be parsed.");
                            }
                            storageRef = storage.f(uri);
                        } catch (UnsupportedEncodingException e) {
                            Log.e("FirebaseStorage", "Unable to parse location:" + imgUrl, e);
                            throw new IllegalArgumentException("The storage Uri could not be parsed.");
                        }
                        k7.j_2 taskSource = new k7.j_2();
                        qc.r.c.execute(new h6.h2_2(storageRef, taskSource));
                        taskSource.a.g(k7.k_2.a, new ResultCallback(fragment, 1));
                    }
                } else if (fragment.currentUser != null) {
                    qc.i_2 profileImageRef = fragment.database.e("profileImages")
                            .e(String.valueOf(System.currentTimeMillis()));
                    profileImageRef.k(fragment.currentUser).t(null, new UploadCompleteListener(profileImageRef, 0))
                            .c(new UploadFailureListener(fragment));
                }
            }
            return;
        }
    }
}
