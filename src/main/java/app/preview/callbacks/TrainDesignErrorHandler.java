package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;


/**
 * The error listener for the train design request; it only shows a short toast and changes no state.
 */
public class TrainDesignErrorHandler implements Response.ErrorListener
{
    // Activity
    public final FirstActivity activity;

    public TrainDesignErrorHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity,"**Train_Design**",Toast.LENGTH_SHORT).show();
    }
}
