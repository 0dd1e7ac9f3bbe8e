/*
 * On a failed history list request, dismisses the fragment's loading dialog and nothing else; no
 * message is shown.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ListDismissErrorListener implements Response.ErrorListener {
    public final BbpsHistoryFragment fragment;

    public ListDismissErrorListener(BbpsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
