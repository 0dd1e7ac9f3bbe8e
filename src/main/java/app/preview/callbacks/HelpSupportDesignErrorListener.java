/*
 * Volley error callback for the help-and-support design request. It ignores the VolleyError, shows
 * a fixed short toast on the held FirstActivity, and changes no AppUtils field.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;

public class HelpSupportDesignErrorListener implements Response.ErrorListener
{

    public final FirstActivity activity;

    public HelpSupportDesignErrorListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, "**Help_support_Design**", Toast.LENGTH_SHORT).show();
    }
}
