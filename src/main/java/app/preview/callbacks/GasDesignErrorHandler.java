package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;


/**
 * The error listener for the gas design request; it only shows a short toast and changes no state.
 */
public class GasDesignErrorHandler implements Response.ErrorListener
{
    // Activity
    public final FirstActivity activity;

    public GasDesignErrorHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity,"**Gas_Design**",Toast.LENGTH_SHORT).show();
    }
}
