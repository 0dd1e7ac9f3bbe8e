/*
 * When the movie list request fails, first closes the activity's progress dialog so the screen is
 * usable again, then shows a short toast. Nothing else on the activity changes.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.MovieListActivity;


/**
 * The error listener for the movie list request.
 */
public class MovieListErrorHandler implements Response.ErrorListener
{
    // Activity
    public final MovieListActivity activity;

    public MovieListErrorHandler(MovieListActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void onErrorResponse(VolleyError ve)
    {
        activity.progressDialog.dismiss();

        Toast.makeText(activity,"**getMovieList**",Toast.LENGTH_SHORT).show();
    }
}
