/*
 * Builds the data behind MovieListActivity's two lists from the movie list response. Each entry in
 * moviedetail becomes a Movie in activity.movieList, and its language goes into languageList after
 * a leading "All". Duplicate languages are then removed, and a MovieLanguageAdapter is built over
 * the languages, the raw array, the movie adapter and the movie list.
 */
package app.preview.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.MovieListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.mobile.core.adapters.MovieLanguageAdapter;
import app.mobile.core.models.Movie;

public class MovieListResponseHandler implements Response.Listener<JSONObject>
{
    // activity
    public final MovieListActivity activity;

    public MovieListResponseHandler(MovieListActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        activity.progressDialog.dismiss();

        try
        {
            // This key is the lowercase "errorcode". Any other value only closes the dialog and
            // shows nothing.
            if(response.getString("errorcode").equalsIgnoreCase("200"))
            {
                activity.movieListView.setVisibility(View.VISIBLE);

                activity.movieDetails = response.getJSONArray("moviedetail");

                // adding all language option
                activity.languageList.add("All");

                for(int i = 0; i < activity.movieDetails.length(); i++)
                {
                    try
                    {
                        // Each movie has its own try, so a bad entry is skipped and the rest still
                        // load. The language is added before the other fields are read, so an
                        // entry missing, say, code still adds its language but no Movie.
                        JSONObject movie = activity.movieDetails.getJSONObject(i);

                        // adding language
                        activity.languageList.add(movie.getString("language"));

                        Movie model = new Movie();

                        model.edgeBanner = movie.getString("edge_banner");
                        model.title = movie.getString("title");
                        model.language = movie.getString("language");
                        model.screenFormat = movie.getString("screenFormat");
                        model.censor = movie.getString("censor");
                        model.code = movie.getString("code");

                        activity.movieList.add(model);
                    }
                    catch (JSONException je)
                    {
                        je.printStackTrace();
                    }
                }

                // remove duplicate Values
                Object[] languages = activity.languageList.toArray();

                for (Object language : languages)
                {
                    // Iterating over a snapshot, each copy removes the last copy while duplicates
                    // remain. For example, All, Hindi, Hindi, Hindi first loses index 3, then
                    // index 2. lastIndexOf returns an int, so remove deletes by position.
                    if (activity.languageList.indexOf(language) != activity.languageList.lastIndexOf(language))
                    {
                        activity.languageList.remove(activity.languageList.lastIndexOf(language));
                    }
                }

                activity.languageAdapter = new MovieLanguageAdapter(activity, activity.languageList, activity.movieDetails, activity.movieAdapter, activity.movieList);
                activity.languageListView.setAdapter(activity.languageAdapter);
                activity.languageAdapter.notifyDataSetChanged();
                // The movie adapter is refreshed after movieList has been filled above.
                activity.movieAdapter.notifyDataSetChanged();

            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
        }
    }
}
