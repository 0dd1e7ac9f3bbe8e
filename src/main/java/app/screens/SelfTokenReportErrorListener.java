/*
 * Handles a failed self-token report request: stops the swipe indicator, dismisses the fragment's
 * progress dialog and shows a fixed label in a short toast.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SelfTokenReportErrorListener implements Response.ErrorListener {
    public final SelfTokenReportFragment fragment;

    public SelfTokenReportErrorListener(SelfTokenReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Get_Add_self_token_Report_Distributer**", Toast.LENGTH_SHORT).show();
    }
}
