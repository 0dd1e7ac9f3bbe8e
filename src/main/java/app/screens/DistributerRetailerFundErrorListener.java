/*
 * On a failed request for the retailer fund request list, dismisses the fragment's shared loading
 * dialog and shows a short toast.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DistributerRetailerFundErrorListener implements Response.ErrorListener {
    public final RetailerFundRequestFragment fragment;

    public DistributerRetailerFundErrorListener(RetailerFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is a fragment field, so it must have been shown before this request was sent.
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Get_Distributer_Retailer_Fund_Request_List**", Toast.LENGTH_SHORT).show();
    }
}
