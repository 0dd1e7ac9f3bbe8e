/*
 * When the movie detail request fails, closes the activity's progress dialog so it doesn't stay on
 * screen, then shows a short toast. No other activity state changes.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.MovieDetailActivity;


/**
 * The error listener for the movie detail request.
 */
public class MovieDetailErrorHandler implements Response.ErrorListener
{
    // Activity
    public final MovieDetailActivity activity;

    public MovieDetailErrorHandler(MovieDetailActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void onErrorResponse(VolleyError ve)
    {
        activity.progressDialog.dismiss();

        Toast.makeText(activity,"**getMovieDetails**",Toast.LENGTH_SHORT).show();
    }
}
