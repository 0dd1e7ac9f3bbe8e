/*
 * Shows a photo picked from the gallery or taken with the camera. The choose button starts the
 * flow through ActionPickerClickListener. The result comes back to onActivityResult, which uses
 * the request code to tell a gallery URI from a camera bitmap and puts either one into photoView.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;

/** The applicant's photo, picked from the gallery or taken with the camera. */
public class PhotoUploadFragment extends Fragment {
    /**
     * Distinct codes let onActivityResult tell the two sources apart; PhotoSourceClickListener
     * passes them when it starts each activity.
     */
    public static final int PICK_FROM_GALLERY = 1, CAPTURE_FROM_CAMERA = 2;
    public ImageView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_upload, container, false);
        photoView = view.findViewById(R.id.img_upload_photo);
        view.findViewById(R.id.btn_choose_photo).setOnClickListener(new ActionPickerClickListener(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current image unchanged.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_FROM_GALLERY && data.getData() != null) {
            photoView.setImageURI(data.getData());
        } else if (requestCode == CAPTURE_FROM_CAMERA && data.getExtras() != null) {
            // Camera results carry the bitmap in the "data" extra. A result with any other code,
            // or one missing its payload, sets nothing.
            photoView.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
