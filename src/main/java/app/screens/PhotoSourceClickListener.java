/*
 * Handles the choice in the photo source dialog by starting an activity for a result on
 * PhotoUploadFragment, using the request codes that its onActivityResult checks.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/** The "Select Action" choice: 0 picks a photo from the gallery, 1 takes one with the camera. */
public class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    public final PhotoUploadFragment parent;

    public PhotoSourceClickListener(PhotoUploadFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            parent.startActivityForResult(intent, PhotoUploadFragment.PICK_FROM_GALLERY);
        } else {
            // Any choice other than 0 lands here. No output URI is given, so the camera returns
            // only a small bitmap in the "data" extra, which onActivityResult reads.
            parent.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PhotoUploadFragment.CAPTURE_FROM_CAMERA);
        }
    }
}
