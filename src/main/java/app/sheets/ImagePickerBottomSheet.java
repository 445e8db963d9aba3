package app.sheets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dev.pomo.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clicks.MainClickRouter;
import app.clicks.TaskResultHandler;
import app.ui.AccountFragment;
import app.ui.ResultCallback;
import app.util.DateFormatter;
import app.util.LoadingDialog;

/**
 * Account photo picker: a photo from the camera (MainClickRouter kind 2, request 1888) or one from
 * the gallery (request 1). The picked image replaces the stored one: TaskResultHandler reads the
 * old imageUrl, deletes that file, ResultCallback kind 1 uploads the new one to profileImages/ and
 * UploadCompleteListener saves its URL.
 */
public class ImagePickerBottomSheet extends BottomSheetDialogFragment {
    /**
     * onActivityResult and onRequestPermissionsResult tell the flows apart only by these codes, so
     * the codes must stay distinct.
     */
    public static final int CAMERA_REQUEST = 1888;
    public static final int GALLERY_REQUEST = 1;
    public static final int CAMERA_PERMISSION_REQUEST = 100;
    public final qc.i_2 storageReference = qc.b_2.c().e();
    /**
     * The shared loader: showing it here replaces any loader still shown over another screen.
     */
    public final LoadingDialog loadingDialog = LoadingDialog.getInstance();
    /**
     * The picked image to upload.
     */
    public Uri imageUri;
    public LinearLayout cameraLayout, galleryLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_picker_sheet_ly, container, false);
        cameraLayout = view.findViewById(R.id.cameraLy);
        galleryLayout = view.findViewById(R.id.galleryLy);
        cameraLayout.setOnClickListener(new MainClickRouter(this, 2));
        galleryLayout.setOnClickListener(v -> {
            // Any picker may answer with an image. Only its URI comes back, in data.getData().
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_profile_photo)), GALLERY_REQUEST);
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request (empty grantResults) does nothing; the camera row has to
        // be tapped again.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, an empty result and a detached sheet all end here, before the loader is
        // shown.
        if (resultCode != Activity.RESULT_OK || data == null || getContext() == null) {
            return;
        }
        if (requestCode == GALLERY_REQUEST) {
            // This may be null; that case is stopped below before any read or upload.
            imageUri = data.getData();
        } else if (requestCode == CAMERA_REQUEST && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // The camera hands back a thumbnail; it is kept as a cache file to upload from.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The timestamp in the name gives each capture its own cache file.
            File file = new File(getContext().getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                DateFormatter.showMessage(getContext(), e.getMessage());
                return;
            }
            imageUri = Uri.fromFile(file);
        } else {
            return;
        }
        // The old image is looked up under this uid, so without a signed-in user nothing happens.
        String uid = FirebaseAuth.getInstance().getUid();
        if (imageUri == null || uid == null) {
            return;
        }
        if (getActivity() != null) {
            // The loader is shown before the read; showResult hides it.
            loadingDialog.show(getActivity());
        }
        // The old imageUrl is read first so that its file can be deleted before the new one takes
        // its place.
        y9.i_2.a().b().k("Users").k(uid).k("imageUrl").d()
                .addOnSuccessListener(snapshot -> {
                    try {
                        new TaskResultHandler(this, 2).onSuccess(snapshot);
                    } catch (IllegalArgumentException e) {
                        // The old photo is not a file of this storage (e.g. a Google account
                        // picture): there is nothing to delete, so the new one is uploaded.
                        new ResultCallback(this, 1).onSuccess(null);
                    }
                })
                .addOnFailureListener(e -> showResult(null, e.getMessage()));
    }

    /**
     * Ends the upload: hides the loader and tells the outcome. With a new image URL the account
     * screen shows the new photo and the sheet closes; otherwise error (if any) is shown.
     */
    public void showResult(@Nullable String imageUrl, @Nullable String error) {
        // The loader is dismissed first, even when the sheet is already detached, so the shared
        // loader is not left over another screen.
        loadingDialog.dismiss();
        if (getContext() == null) {
            return;
        }
        if (imageUrl == null) {
            DateFormatter.showMessage(getContext(), error != null ? error : getString(R.string.try_again));
            return;
        }
        DateFormatter.showMessage(getContext(), getString(R.string.successfully_updated));
        if (getActivity() != null) {
            // The account screen is found by the tag it was added under. When another fragment
            // holds that tag, only the message is shown.
            Fragment shown = getActivity().getSupportFragmentManager().findFragmentByTag("mainContainer");
            if (shown instanceof AccountFragment && ((AccountFragment) shown).avatarImg != null) {
                Glide.with(getContext()).load(imageUrl).into(((AccountFragment) shown).avatarImg);
            }
        }
        // This closes only the sheet; the loader was hidden above.
        dismiss();
    }
}
