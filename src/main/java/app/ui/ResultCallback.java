package app.ui;

import da.o0_2;

import app.ui.ProfileFragment;
import app.profile.StorageContinuation;
import app.profile.UploadCompleteListener;
import app.profile.UploadResultListener;

/**
 * Code 0 expects a HomeFragment, 1 a ProfileFragment, and any other code a callback; the result
 * type must match each role.
 */
public final class ResultCallback implements k7.f {
    public final Object form;
    public final int type;

    public ResultCallback(Object f, int t){
        type = t;
        form = f;
    }

    @Override
    public final void b(Object result){
        y9.a_2 dataSnapshot;
        switch (type){
            case 0:
                HomeFragment f = (HomeFragment) form;
                dataSnapshot = (y9.a_2) result;
                if (dataSnapshot.b() && dataSnapshot.d() != null) {
                    // The finish time is the current time from xc.a_2 plus the stored duration,
                    // e.g. 1,000,000 + 3,600,000 = 4,600,000 ms.
                    long now = xc.a_2.c(f.m()).a();
                    Long miningTime = dataSnapshot.e(long.class);
                    if (miningTime != null) {
                        long duration = miningTime;
                        f.usersReference.k(f.userId).k("miningFinishTime").o(now + duration)
                                .h(new AlarmScheduleCallback(f, duration));
                    }
                }
                break;
            case 1:
                ProfileFragment fr = (ProfileFragment) form;
                @SuppressWarnings("unused")
                Void r = (Void) result;
                qc.i_2 imageRef = fr.storageReference
                        .e("profileImages").e(String.valueOf(System.currentTimeMillis()));
                k7.i_2 uploadTask = imageRef.k(fr.imageUri)
                        .t(null, new StorageContinuation(imageRef, 0));
                uploadTask.c(new UploadCompleteListener(fr));
                uploadTask.d(k7.k_2.a, new UploadResultListener(fr));
                break;
            default:
                o0_2.a_2 callback = (o0_2.a_2) form;
                String value = ((g9.s_2) result).a;
                ((da.d_2) callback).a(value);
        }
    }

}
