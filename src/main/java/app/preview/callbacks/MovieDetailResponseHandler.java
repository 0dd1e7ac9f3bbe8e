/*
 * Fills MovieDetailActivity's views once Volley delivers the movie detail object. The banner path
 * and the title come from fields already on the activity. Length, language, category and trailer
 * come from the response. Nothing is filled in unless Errorcode is "200".
 */
package app.preview.callbacks;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MovieDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MovieDetailResponseHandler implements Response.Listener<JSONObject>
{
    // activity
    public final MovieDetailActivity activity;

    public MovieDetailResponseHandler(MovieDetailActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // Dismissed first, so the dialog closes even when Errorcode isn't "200" or parsing fails.
        activity.progressDialog.dismiss();

        try
        {
            if(response.getString("Errorcode").equalsIgnoreCase("200"))
            {
                // set Image Banner
                if(!activity.imageUrl.equalsIgnoreCase(""))
                {
                    // The activity's imageUrl is appended to a fixed base path. The placeholder
                    // drawable shows until Picasso finishes loading into imageView.
                    RequestCreator request = Picasso.with(activity).load("https://www.portal.example/System/API/Movies" + activity.imageUrl);
                    request.placeholder(R.drawable.movie_banner_replace);
                    request.into(activity.imageView, null);
                }

                activity.titleView.setText(activity.title);

                String movieLength = response.getString("MovieLength");
                String language = response.getString("MovieLanguage");
                String category = response.getString("NameCategory");

                // An empty Trailer leaves trailerUrl at its earlier value.
                if(!response.getString("Trailer").equalsIgnoreCase(""))
                {
                    activity.trailerUrl = response.getString("Trailer");
                }

                // The details line is built by appending: "150 min", "Hindi" and "Drama" give "150
                // min | Hindi | Drama". If the length is empty, the language is appended to
                // whatever text detailsView already held.
                if(!movieLength.equalsIgnoreCase(""))
                {
                    activity.detailsView.setText(movieLength);
                }

                if(!language.equalsIgnoreCase(""))
                {
                    activity.detailsView.setText(activity.detailsView.getText().toString() + " | " + language);
                }

                if(!category.equalsIgnoreCase(""))
                {
                    activity.detailsView.setText(activity.detailsView.getText().toString() + " | " + category);
                }
            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
        }
    }
}
