/*
 * Reports a failed list-data request as a short toast with a fixed text, without showing or
 * logging the VolleyError details.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ListDataErrorListener implements Response.ErrorListener {

    public final ListDataFragment fragment;

    public ListDataErrorListener(ListDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), "**getListData**", Toast.LENGTH_SHORT).show();
    }
}
