/*
 * Lists the cities that show movies. A Volley GET for movieCityUrl returns a JSON array, which
 * goes to LocationListResponseHandler together with this activity and the loading dialog. On error
 * only the dialog is dismissed, so the list stays as it was. A tapped row opens MovieListActivity
 * with the city and provider id at that row's position.
 */
package com.dralatro.mahaesetu.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;
import app.preview.callbacks.LocationListResponseHandler;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

/** Movies: the cities that show movies; a city opens its movie list. */
public class Movie_Select_LocationActivity extends AppCompatActivity {
    /**
     * cities and providerIds are parallel: one position picks both the city shown and its provider
     * id.
     */
    public String[] cities;
    public String[] providerIds;
    public ArrayAdapter<String> cityAdapter;
    public ListView cityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_select_location);
        getSupportActionBar().hide();
        cityListView = findViewById(R.id.list_movie_city);
        // position indexes both arrays, so they must hold the rows in the same order the list
        // shows them.
        cityListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, MovieListActivity.class);
            intent.putExtra("city", cities[position]);
            intent.putExtra("provider_id", providerIds[position]);
            startActivity(intent);
        });
        // A local dialog, closed either by the response handler it is passed to or by the error
        // lambda.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        Volley.newRequestQueue(this).add(new JsonArrayRequest(Request.Method.GET, ApiUrls.movieCityUrl, null,
                new LocationListResponseHandler(this, progressDialog), error -> progressDialog.dismiss()));
    }
}
