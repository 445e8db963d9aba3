package app.profile;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Continues a finished profile-image upload with the download URL of the uploaded file; a failed
 * upload passes its failure on.
 */
public final class StorageContinuation implements Continuation<qc.p, Task<Uri>> {
    public final qc.i_2 reference;
    public final int kind;

    public StorageContinuation(qc.i_2 reference, int kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final Task<Uri> then(Task<qc.p> upload) throws Exception {
        // Rethrowing the upload's own exception makes the returned task fail with it, so the next
        // listener sees the real cause.
        if (!upload.isSuccessful()) {
            throw Objects.requireNonNull(upload.getException());
        }
        // The URL is asked of reference, so it must point at the file that was uploaded.
        return reference.getDownloadUrl();
    }
}
