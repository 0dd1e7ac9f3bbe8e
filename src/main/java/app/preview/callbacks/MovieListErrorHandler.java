package app.preview.callbacks;

import android.widget.Toast;

import com.dralatro.mahaesetu.activity.MovieListActivity;

import c.b.b.p.a_2;
import c.b.b.t;

/**
 * Implements a_2 for the movie list request.
 */
public class MovieListErrorHandler implements a_2
{
    // Activity
    public final MovieListActivity activity;

    public MovieListErrorHandler(MovieListActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void a(t ve)
    {
        // Closes the dialog the request left open, then shows a short toast.
        activity.progressDialog.dismiss();

        Toast.makeText(activity,"**getMovieList**",Toast.LENGTH_SHORT).show();
    }
}
