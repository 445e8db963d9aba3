/*
 * Last step of the profile-image chain. It takes the Uri result of the download-URL task, writes
 * its string form under the signed-in user's imageUrl, and reports back through sheet.showResult
 * with either the new URL or an error message.
 */
package app.profile;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.sheets.ImagePickerBottomSheet;

/**
 * Receives the download URL of the new profile image and stores it as Users/<uid>/imageUrl; the
 * sheet then reports the outcome.
 */
public final class UploadCompleteListener implements OnCompleteListener {
    public final ImagePickerBottomSheet sheet;

    public UploadCompleteListener(ImagePickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onComplete(Task task) {
        String uid = FirebaseAuth.getInstance().getUid();
        // A failed task, an empty result or no signed-in user all end here. When there is no
        // exception message, null is passed and showResult falls back to its generic try-again
        // text.
        if (!task.isSuccessful() || task.getResult() == null || uid == null) {
            Exception error = task.getException();
            sheet.showResult(null, error != null ? error.getMessage() : null);
            return;
        }
        // The result is cast to Uri because the raw task carries no type; the download-URL task
        // produces a Uri.
        String imageUrl = ((Uri) task.getResult()).toString();
        y9.i_2.a().b().k("Users").k(uid).k("imageUrl").o(imageUrl)
                .addOnSuccessListener(v -> sheet.showResult(imageUrl, null))
                .addOnFailureListener(e -> sheet.showResult(null, e.getMessage()));
    }
}
