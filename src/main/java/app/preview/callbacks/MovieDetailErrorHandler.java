package app.preview.callbacks;

import android.widget.Toast;

import com.dralatro.mahaesetu.activity.MovieDetailActivity;

import c.b.b.p.a_2;
import c.b.b.t;

/**
 * Implements a_2 for the movie detail request.
 */
public class MovieDetailErrorHandler implements a_2
{
    // Activity
    public final MovieDetailActivity activity;

    public MovieDetailErrorHandler(MovieDetailActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void a(t ve)
    {
        // Closes the dialog the request left open, then shows a short toast.
        activity.progressDialog.dismiss();

        Toast.makeText(activity,"**getMovieDetails**",Toast.LENGTH_SHORT).show();
    }
}
