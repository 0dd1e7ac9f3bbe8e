/*
 * Volley error callback for the distributor shortcut request. It ignores the VolleyError and
 * toasts the app's error string followed directly by a fixed label, leaving shortcutRecycler's
 * visibility unchanged.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

public class DistributorShortcutErrorListener implements Response.ErrorListener
{
    public final MainDistributerActivity activity;

    public DistributorShortcutErrorListener(MainDistributerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, activity.getString(R.string.error) + "**Deshboard_Shortcut_Data_DIstributer**", Toast.LENGTH_SHORT).show();
    }
}
