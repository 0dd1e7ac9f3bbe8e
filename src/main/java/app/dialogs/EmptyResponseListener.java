package app.dialogs;

import org.json.JSONArray;

import com.android.volley.Response;

/**
 * This only casts the response. A non-JSONArray value throws ClassCastException.
 */
public final class EmptyResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        JSONArray stringResponse = (JSONArray) response;
    }
}
