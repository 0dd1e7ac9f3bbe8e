/*
 * When the history request fails, closes the loading dialog if one exists, stops the
 * pull-to-refresh spinner and shows a short toast with fixed text.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class CashWithdrawalErrorListener implements Response.ErrorListener {
    public final CashWithdrawalHistoryFragment fragment;

    public CashWithdrawalErrorListener(CashWithdrawalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the dialog is null-checked; the refresh spinner is stopped either way.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getContext(), "**GetCashWithdrawal_history**", Toast.LENGTH_SHORT).show();
    }
}
