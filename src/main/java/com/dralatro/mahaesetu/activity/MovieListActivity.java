/*
 * Lists a city's movies. onCreate sets up a sideways language list and a vertical movie list,
 * shows a loading dialog and GETs the movies for the city and provider id from the Intent.
 * MovieListResponseHandler and MovieListErrorHandler are given this activity. The movie list draws
 * only shownMovies, so filling or changing that list needs a notify on movieAdapter before rows
 * appear. A tapped row opens MovieDetailActivity with that movie's title, code and edge banner.
 * onCreate gives languageListView a layout manager but no adapter.
 */
package com.dralatro.mahaesetu.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.mobile.core.adapters.MovieLanguageAdapter;
import app.mobile.core.models.Movie;
import app.preview.callbacks.MovieListErrorHandler;
import app.preview.callbacks.MovieListResponseHandler;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;

import java.util.ArrayList;

/** Movies of a city: language chips on top (MovieLanguageAdapter) and the movies of the chosen language. */
public class MovieListActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public RecyclerView languageListView;
    public RecyclerView movieListView;
    public ArrayList<String> languageList = new ArrayList<>();
    public JSONArray movieDetails;
    public ArrayList<Movie> movieList = new ArrayList<>();
    /** The movies of the chosen language, shown by movieAdapter. */
    public ArrayList<Movie> shownMovies = new ArrayList<>();
    public MovieLanguageAdapter languageAdapter;
    /**
     * Typed as the base adapter, so other code sees only RecyclerView.Adapter methods such as the
     * notify calls.
     */
    public RecyclerView.Adapter<MovieHolder> movieAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_list);
        getSupportActionBar().hide();
        languageListView = findViewById(R.id.recyclerView_movie_language);
        // Horizontal and not reversed, so the language chips scroll sideways in list order.
        languageListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        movieListView = findViewById(R.id.recyclerView_movie_list);
        movieListView.setLayoutManager(new LinearLayoutManager(this));
        // Attached before the request, so the list exists with zero rows (getItemCount reads the
        // empty shownMovies) until data comes.
        movieAdapter = new MovieRowAdapter();
        movieListView.setAdapter(movieAdapter);
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        // Each extra is encoded on its own, e.g. "Navi Mumbai" becomes "Navi%20Mumbai", and an "&"
        // inside a value cannot start a new parameter.
        String url = ApiUrls.movieListUrl + "City=" + Uri.encode(getIntent().getStringExtra("city"))
                + "&ProviderId=" + Uri.encode(getIntent().getStringExtra("provider_id"));
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null, new MovieListResponseHandler(this), new MovieListErrorHandler(this)));
    }

    /**
     * Static, so it holds no reference to the activity; the two text views are looked up once per
     * inflated row, not on each bind.
     */
    public static class MovieHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, infoText;

        public MovieHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_movie_title);
            infoText = itemView.findViewById(R.id.txt_movie_info);
        }
    }

    /** The movies of the chosen language; a movie opens its detail. */
    private class MovieRowAdapter extends RecyclerView.Adapter<MovieHolder> {
        @NonNull
        @Override
        public MovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches rows itself; parent is still
            // passed so the row gets its layout params.
            return new MovieHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MovieHolder holder, int position) {
            // position indexes shownMovies, the same list getItemCount counts.
            Movie movie = shownMovies.get(position);
            holder.titleText.setText(movie.title);
            // Joins three movie fields with " | ", e.g. "Hindi | 2D | UA".
            holder.infoText.setText(movie.language + " | " + movie.screenFormat + " | " + movie.censor);
            // Set again on every bind because rows are recycled; the lambda captures the movie
            // bound now, so a reused row opens its current movie.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(MovieListActivity.this, MovieDetailActivity.class);
                intent.putExtra("title", movie.title);
                intent.putExtra("code", movie.code);
                // The keys "title", "code" and "image" are the ones MovieDetailActivity reads
                // back.
                intent.putExtra("image", movie.edgeBanner);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return shownMovies.size();
        }
    }
}
