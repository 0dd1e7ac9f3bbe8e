/*
 * Handles a failed bank-list request by showing a short toast on the owning fragment's context,
 * without reading the VolleyError passed in.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BankListErrorListener implements Response.ErrorListener {
    public final BankFragment fragment;

    public BankListErrorListener(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(fragment.getContext(), "**Get_From_bank_list**", Toast.LENGTH_SHORT).show();

    }
}
