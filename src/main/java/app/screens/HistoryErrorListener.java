/*
 * On a failed recharge history request, dismisses the fragment's loading dialog and shows a fixed
 * short toast; the error itself is not inspected.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HistoryErrorListener implements Response.ErrorListener {
    public final RechargeHistoryFragment fragment;

    public HistoryErrorListener(RechargeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**GetRechargeList_history_method**", Toast.LENGTH_SHORT).show();
    }
}
