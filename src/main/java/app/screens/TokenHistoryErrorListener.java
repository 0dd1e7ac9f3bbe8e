/*
 * On a failed token detail request, stops the swipe indicator, closes the progress dialog if one
 * exists and shows a fixed label toast.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenHistoryErrorListener implements Response.ErrorListener {
    public final TokenDetailFragment fragment;

    public TokenHistoryErrorListener(TokenDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.refreshLayout.setRefreshing(false);
        // Guarded because the fragment may not have created a dialog.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "**Get_Distributer_Token_detail_method**", Toast.LENGTH_SHORT).show();
    }
}
