package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;


/**
 * The error listener for the landline design request; it only shows a short toast and changes no
 * state.
 */
public class LandlineDesignErrorHandler implements Response.ErrorListener
{
    // Activity
    public final FirstActivity activity;

    public LandlineDesignErrorHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity,"**Landline_Design**",Toast.LENGTH_SHORT).show();
    }
}
