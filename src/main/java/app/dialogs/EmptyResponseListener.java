package app.dialogs;

import org.json.JSONArray;

import com.android.volley.Response;

/**
 * Ignores the response, which must be a JSONArray.
 */
public final class EmptyResponseListener implements Response.Listener<JSONArray> {
    @Override
    public void onResponse(JSONArray response) {
    }
}
