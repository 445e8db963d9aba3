/*
 * Success listener whose kind chooses one of three follow-ups to a finished task. Kind 0 puts a
 * snapshot's float value into the withdraw amount field. Kind 1 cancels the profile alarm, opens
 * SlideActivity, finishes the current activity and calls auth.f(). Any other kind works on an
 * ImagePickerBottomSheet. If the snapshot holds a location, it checks that location, turns it into
 * a qc.i_2 through rc.f.c and storage.f, runs h6.h2_2 on it, and ends in ResultCallback kind 1
 * whether that succeeds or fails. If there is no location but an image was picked, it passes that
 * image to k on a new timestamped reference under "profileImages".
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.sheets.ImagePickerBottomSheet;
import app.profile.UploadCompleteListener;
import app.profile.StorageContinuation;
import app.ui.ProfileFragment;
import app.ui.ResultCallback;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Objects;

public final class TaskResultHandler implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public TaskResultHandler(Object t, int tag) {
        this.kind = tag;
        this.target = t;
    }

    @Override
    public final void onSuccess(Object snap) {
        switch (kind) {
            case 0: {
                WithdrawActivity activity = (WithdrawActivity) target;
                y9.a_2 data = (y9.a_2) snap;
                Objects.requireNonNull(activity);
                if (data.b()) {
                    Float reward = data.e(float.class);
                    if (reward != null) {
                        activity.amountEdit.requestFocus();
                        // Converting through Float.toString keeps the digits a user would expect:
                        // 12.5f becomes "12.5" rather than the exact binary value.
                        // stripTrailingZeros followed by toPlainString then turns "10.0" into "10"
                        // instead of "1E+1".
                        activity.amountEdit.setText(new BigDecimal(Float.toString(reward)).stripTrailingZeros().toPlainString());
                    }
                }
            }
            return;
            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                fragment.cancelAlarm();
                fragment.startActivity(new Intent(fragment.getContext(), SlideActivity.class));
                // finish() is called on getActivity(), so this branch expects the fragment to
                // still be attached.
                fragment.getActivity().finish();
                fragment.auth.f();
            }
            return;
            default: {
                ImagePickerBottomSheet fragment = (ImagePickerBottomSheet) target;
                y9.a_2 snapshot = (y9.a_2) snap;
                Objects.requireNonNull(fragment);
                // Both b() and d() must hold before a location is read. In every other case only a
                // non-null imageUri leads anywhere.
                if (snapshot.b() && snapshot.d() != null) {
                    String imgUrl = ha.a_2.b(snapshot.a.a.getValue(), String.class);
                    if (imgUrl != null) {
                        qc.b_2 storage = qc.b_2.c();
                        Preconditions.checkArgument(!TextUtils.isEmpty(imgUrl), "location must not be null or empty");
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
                            // A null Uri from rc.f.c is reported with the same exception as a
                            // parse failure.
                            if (uri == null) {
                                throw new IllegalArgumentException("The storage Uri could not be parsed.");
                            }
                            storageRef = storage.f(uri);
                        } catch (UnsupportedEncodingException e) {
                            Log.e("FirebaseStorage", "Unable to parse location:" + imgUrl, e);
                            throw new IllegalArgumentException("The storage Uri could not be parsed.");
                        }
                        TaskCompletionSource taskSource = new TaskCompletionSource();
                        // h6.h2_2 runs on qc.r.c with the reference and the completion source, and
                        // the listeners below wait on that source's task.
                        qc.r.c.execute(new h6.h2_2(storageRef, taskSource));
                        // Both outcomes reach ResultCallback kind 1 on the main thread; the
                        // failure path passes null as the result.
                        taskSource.getTask().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultCallback(fragment, 1))
                                .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> new ResultCallback(fragment, 1).onSuccess(null)); // an old file that is gone does not block the new one
                    }
                } else if (fragment.imageUri != null) {
                    // The current time in milliseconds becomes the file name under
                    // "profileImages", so each upload gets a new name.
                    qc.i_2 profileImageRef = fragment.storageReference.e("profileImages")
                            .e(String.valueOf(System.currentTimeMillis()));
                    // imageUri goes to k, the result is chained through t with StorageContinuation
                    // kind 0 on the same reference, and addOnCompleteListener makes
                    // UploadCompleteListener run on success and failure alike.
                    profileImageRef.k(fragment.imageUri).t(null, new StorageContinuation(profileImageRef, 0))
                            .addOnCompleteListener(new UploadCompleteListener(fragment));
                }
            }
            return;
        }
    }
}
