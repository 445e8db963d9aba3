/*
 * Handles a task's success according to a type code: 0 stores a mining finish time and then
 * schedules the alarm, 1 uploads the picked profile image, and other codes pass a string from the
 * result to a callback. Each case casts both form and result, so a mismatched pairing throws
 * ClassCastException.
 */
package app.ui;

import da.o0_2;

import app.time.TimeSource;

import app.sheets.ImagePickerBottomSheet;
import app.profile.StorageContinuation;
import app.profile.UploadCompleteListener;
import app.profile.UploadResultListener;

/**
 * Code 0 expects a HomeFragment, 1 an ImagePickerBottomSheet, and any other code a callback; the result
 * type must match each role.
 */
public final class ResultCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object form;
    public final int type;

    public ResultCallback(Object f, int t){
        type = t;
        form = f;
    }

    @Override
    public final void onSuccess(Object result){
        y9.a_2 dataSnapshot;
        switch (type){
            case 0:
                HomeFragment f = (HomeFragment) form;
                dataSnapshot = (y9.a_2) result;
                // Nothing is written unless b() is true, d() is non-null and the value read as
                // long is non-null.
                if (dataSnapshot.b() && dataSnapshot.d() != null) {
                    // The finish time is the current time from TimeSource plus the stored duration,
                    // e.g. 1,000,000 + 3,600,000 = 4,600,000 ms.
                    long now = TimeSource.with(f.getContext()).now();
                    Long miningTime = dataSnapshot.e(long.class);
                    if (miningTime != null) {
                        long duration = miningTime;
                        // AlarmScheduleCallback receives the duration rather than the finish time
                        // and adds it to the device clock itself.
                        f.usersRef.k(f.userId).k("miningFinishTime").o(now + duration)
                                .addOnSuccessListener(new AlarmScheduleCallback(f, duration));
                    }
                }
                break;
            case 1:
                ImagePickerBottomSheet fr = (ImagePickerBottomSheet) form;
                // The file is named after the current millisecond under profileImages, so two
                // uploads in the same millisecond share a name.
                @SuppressWarnings("unused")
                qc.i_2 imageRef = fr.storageReference
                        .e("profileImages").e(String.valueOf(System.currentTimeMillis()));
                com.google.android.gms.tasks.Task uploadTask = imageRef.k(fr.imageUri)
                        .t(null, new StorageContinuation(imageRef, 0));
                uploadTask.addOnCompleteListener(new UploadCompleteListener(fr));
                uploadTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new UploadResultListener(fr));
                break;
            default:
                // The form must cast to both o0_2.a_2 and da.d_2; it receives field a of the
                // result.
                o0_2.a_2 callback = (o0_2.a_2) form;
                String value = ((g9.s_2) result).a;
                ((da.d_2) callback).a(value);
        }
    }

}
