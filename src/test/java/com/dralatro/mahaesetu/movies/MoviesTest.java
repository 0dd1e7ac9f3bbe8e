/*
 * Drives the movie screens and the location screen under Robolectric: city picker, movie list with
 * language chips, movie detail and the GPS screen. A PortalServer is started before each test and
 * stopped after it. Each test builds its activity with buildActivity(...).setup(), waits through
 * TestApp.waitUntil for the loaded data to appear, then clicks views. The next screen is never
 * launched; the test checks the Intent that the activity started, read through its shadow.
 */
package com.dralatro.mahaesetu.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.GPSActivity;
import com.dralatro.mahaesetu.activity.MovieDetailActivity;
import com.dralatro.mahaesetu.activity.MovieListActivity;
import com.dralatro.mahaesetu.activity.Movie_Select_LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * Each test gets its own server instance, started in startServer and stopped in stopServer.
     */
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickedCityOpensItsMovieList() {
        Movie_Select_LocationActivity activity = Robolectric.buildActivity(Movie_Select_LocationActivity.class).setup().get();
        // The city list is read only after the activity has set its city adapter; assertTrue fails
        // the test if the wait gives up.
        assertTrue(TestApp.waitUntil(() -> activity.cityAdapter != null));
        ListView list = activity.cityListView;
        assertEquals("Pune", list.getAdapter().getItem(0));
        // Clicks position 1 with id 1 and a null row view, so the started Intent should carry the
        // second city, while position 0 held the first city checked above.
        list.performItemClick(null, 1, 1);
        // getNextStartedActivity returns the Intent passed to startActivity without running the
        // next screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Nashik", next.getStringExtra("city"));
    }

    @Test
    public void languageChipFiltersTheMoviesAndAMovieOpensItsDetail() {
        // The city and provider extras are what the list screen is given at start; setClassName on
        // the next line makes the Intent name the activity under test.
        Intent intent = new Intent().putExtra("city", "Pune").putExtra("provider_id", "P11");
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class,
                intent.setClassName("com.dralatro.mahaesetu", MovieListActivity.class.getName())).setup().get();
        assertTrue(TestApp.waitUntil(() -> activity.movieListView.getVisibility() == View.VISIBLE));
        RecyclerView chips = activity.languageListView;
        // Measuring and laying out give the chip list a size, so RecyclerView creates view
        // holders; without this, findViewHolderForAdapterPosition below returns null.
        chips.measure(0, 0);
        chips.layout(0, 0, 2000, 200);
        // All is chip 0, so clicking position 2 picks the second language, and the movie count is
        // expected to drop from 3 to 1.
        assertEquals("[All, Marathi, Hindi, English]", activity.languageList.toString());
        assertEquals(3, activity.movieListView.getAdapter().getItemCount());

        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, activity.movieListView.getAdapter().getItemCount());
        // The movie list needs the same layout pass before its first row holder can be found.
        activity.movieListView.measure(0, 0);
        activity.movieListView.layout(0, 0, 1000, 1000);
        View row = activity.movieListView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestApp.visibleTexts(row).contains("Monsoon Heist"));
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("MV102", detail.getStringExtra("code"));
    }

    @Test
    public void movieDetailShowsLengthLanguageAndCategory() {
        Intent intent = new Intent().setClassName("com.dralatro.mahaesetu", MovieDetailActivity.class.getName())
                .putExtra("title", "River Song").putExtra("code", "MV103").putExtra("image", "/MV103.jpg");
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // The details text is filled after the activity starts, so the test waits for it to be
        // non-empty before comparing.
        assertTrue(TestApp.waitUntil(() -> activity.detailsView.getText().length() > 0));
        assertEquals("River Song", activity.titleView.getText().toString());
        // Details are joined as length, language and category with " | " between them.
        assertEquals("1h 50m | English | Family", activity.detailsView.getText().toString());
        assertEquals("http://media.example/trailers/MV103", activity.trailerUrl);
    }

    @Test
    public void gpsScreenAsksForLocationPermissionThenChecksSettings() {
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<GPSActivity> controller = Robolectric.buildActivity(GPSActivity.class).setup();
        GPSActivity activity = controller.get();
        // Setting the activity up leads it to ask for fine location, and the shadow records that
        // last request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is made on the shadow, then the result callback is called by hand with request
        // code 3 and a granted result, so the activity goes on as if the user allowed it.
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // locationClient is static, so it outlives the activity; destroying the controller is
        // expected to set it back to null.
        assertTrue(GPSActivity.locationClient != null);
        controller.destroy();
        assertNull(GPSActivity.locationClient);
    }
}
