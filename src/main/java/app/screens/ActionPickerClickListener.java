/*
 * Opens a titled dialog when a view is tapped, offering gallery or camera as the photo source, and
 * hands the choice to a PhotoSourceClickListener built for the same PhotoUploadFragment.
 */
package app.screens;

import android.app.AlertDialog;
import android.view.View;

public class ActionPickerClickListener implements View.OnClickListener
{
    public final PhotoUploadFragment parent;

    public ActionPickerClickListener(PhotoUploadFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
        builder.setTitle("Select Action");
        // The array order sets the index the dialog reports on a tap: 0 for gallery, 1 for camera.
        builder.setItems(new String[]{"Select photo from gallery", "Capture photo from camera"}, new PhotoSourceClickListener(parent));
        builder.show();
    }
}
