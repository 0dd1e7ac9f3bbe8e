/*
 * When a report request fails, only closes the fragment's loadingDialog; no message is shown and
 * nothing else on the screen changes.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CashDepositErrorListener implements Response.ErrorListener {
    public final CashDepositReportFragment fragment;

    public CashDepositErrorListener(CashDepositReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
