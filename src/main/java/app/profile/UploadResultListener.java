/*
 * Writes a failed upload's message to the error log under the ImagePickerBottomSheet tag, as a
 * line such as "upload failed: <message>". Nothing reaches the screen from this listener.
 */
package app.profile;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.sheets.ImagePickerBottomSheet;

/**
 * Logs a failed profile-image upload; UploadCompleteListener tells the user.
 */
public final class UploadResultListener implements OnFailureListener {
    public final ImagePickerBottomSheet sheet;

    public UploadResultListener(ImagePickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("ImagePickerBottomSheet", "upload failed: " + e.getMessage());
    }
}
