/*
 * Failure listener for deleting the stored profile photo. It shows the exception message through
 * DateFormatter.showMessage, but only while the fragment still has a context; a detached fragment
 * shows nothing.
 */
package app.profile;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.ui.ProfileFragment;
import app.util.DateFormatter;

/**
 * Shows why removing the stored profile photo failed.
 */
public final class RemoveImageListener implements OnFailureListener {
    public final ProfileFragment fragment;

    public RemoveImageListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        if (fragment.getContext() != null) {
            DateFormatter.showMessage(fragment.getContext(), e.getMessage());
        }
    }
}
