package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed dashboard list request (services or shortcuts) only shows the request's name as a toast. */
public class DashboardErrorListener implements Response.ErrorListener {
    public final DashboardFragment fragment;
    public final String name;

    public DashboardErrorListener(DashboardFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), "**" + name + "**", Toast.LENGTH_SHORT).show();
    }
}
