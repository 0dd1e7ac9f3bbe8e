/*
 * Volley error callback for the distributor dashboard request. It discards the VolleyError and
 * shows a fixed short toast, leaving the dashboard grid and its arrays as they were.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

public class DistributorDashboardErrorListener implements Response.ErrorListener
{

    public final MainDistributerActivity activity;

    public DistributorDashboardErrorListener(MainDistributerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, "**Deshboard_Data_Distributer_Get**", Toast.LENGTH_SHORT).show();
    }
}
