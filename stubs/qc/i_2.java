// Stand-in for Firebase Storage's StorageReference (short name qc.i_2): a path in the in-memory bucket of
// qc.b_2, to which a file is put from a Uri and whose download URL is given back.
package qc;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class i_2 {
    final b_2 storage;
    final String path;

    i_2(b_2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** child(String) */
    public i_2 e(String child) {
        return new i_2(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** putFile(Uri): reads the file now and keeps its bytes under this path. */
    public p k(Uri file) {
        p upload = new p(this, file);
        try {
            // Runs now on the calling thread, unlike Firebase Storage, which uploads in the
            // background.
            upload.z();
        } finally {
            upload.u();
        }
        return upload;
    }

    /** getDownloadUrl(): the https form of this path, which rc.f.c turns back into gs://bucket/path. */
    public Task<Uri> getDownloadUrl() {
        if (!storage.files.containsKey(path)) {
            return Tasks.forException(new IllegalStateException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + b_2.BUCKET
                + "/o/" + Uri.encode(path) + "?alt=media"));
    }

    /** The body of delete(): removes the file; a missing file fails. */
    public void delete(com.google.android.gms.tasks.TaskCompletionSource<Void> result) {
        if (storage.files.remove(path) == null) {
            result.setException(new IllegalStateException("Object does not exist at location."));
        } else {
            result.setResult(null);
        }
    }

    @Override
    public String toString() {
        return "gs://" + b_2.BUCKET + "/" + path;
    }
}
