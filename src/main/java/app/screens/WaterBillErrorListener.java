/*
 * Handles a failed water bill request for WaterBillFragment: it dismisses the loader it was given
 * and shows a retry toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WaterBillErrorListener implements Response.ErrorListener {
    public final WaterBillFragment fragment;
    public final ProgressDialog progressDialog;

    public WaterBillErrorListener(WaterBillFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the screen is usable again, whatever the failure was.
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
