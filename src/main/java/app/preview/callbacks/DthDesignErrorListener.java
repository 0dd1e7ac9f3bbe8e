/*
 * Volley error callback for the DTH design request. It ignores the VolleyError and shows a fixed
 * short toast, leaving AppUtils.dthStatus as it was.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;

public class DthDesignErrorListener implements Response.ErrorListener {

    public final FirstActivity activity;

    public DthDesignErrorListener(FirstActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, "**Dth_Design**", Toast.LENGTH_SHORT).show();
    }
}
