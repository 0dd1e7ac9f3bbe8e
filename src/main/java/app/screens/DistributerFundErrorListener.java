package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DistributerFundErrorListener implements Response.ErrorListener {
    public final DistributorFundRequestFragment fragment;

    public DistributerFundErrorListener(DistributorFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "**Get_My_Fund_Request_List_Distributer**", Toast.LENGTH_SHORT).show();
    }
}
