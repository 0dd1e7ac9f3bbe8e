/*
 * Shows one movie's detail. onCreate reads the title, banner URL and code that the list screen put
 * in the Intent, shows a loading dialog and sends a Volley GET for the movie keyed by that code.
 * MovieDetailResponseHandler and MovieDetailErrorHandler are each given this activity. The trailer
 * button opens trailerUrl in a viewing app, but only once it is non-empty.
 */
package com.dralatro.mahaesetu.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;
import app.preview.callbacks.MovieDetailErrorHandler;
import app.preview.callbacks.MovieDetailResponseHandler;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

/** A movie: its banner, title, "length | language | category" and its trailer. */
public class MovieDetailActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ImageView imageView;
    public TextView titleView, detailsView;
    /**
     * trailerUrl starts as "" so the click check below works before any response arrives; title
     * and imageUrl are overwritten by getStringExtra, which gives null for an absent extra.
     */
    public String title = "", imageUrl = "", trailerUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        getSupportActionBar().hide();
        imageView = findViewById(R.id.img_movie_banner);
        titleView = findViewById(R.id.txt_movie_title);
        detailsView = findViewById(R.id.txt_movie_details);
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        findViewById(R.id.btn_movie_trailer).setOnClickListener(view -> {
            // Until trailerUrl has been set, a tap does nothing instead of launching ACTION_VIEW
            // on an empty Uri.
            if (!trailerUrl.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl)));
            }
        });
        // Kept in a field, where the handlers that receive this activity can reach it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        // "code=" is joined straight onto movieDetailUrl with no separator added; Uri.encode
        // escapes the code, e.g. "A B" becomes "A%20B", so it stays one query value.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, ApiUrls.movieDetailUrl + "code=" + Uri.encode(getIntent().getStringExtra("code")), null,
                new MovieDetailResponseHandler(this), new MovieDetailErrorHandler(this)));
    }
}
