/*
 * On a failed insurance history request, dismisses the fragment's loading dialog and nothing else;
 * no message is shown and the screen is otherwise unchanged.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HistoryDismissErrorListener implements Response.ErrorListener {
    public final InsuranceHistoryFragment fragment;

    public HistoryDismissErrorListener(InsuranceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
