package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SimpleDismissErrorListener implements Response.ErrorListener {
    public final SimpleFragment fragment;

    public SimpleDismissErrorListener(SimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
