package app.screens;

import android.widget.Toast;

public class DistributerRetailerFundErrorListener implements c.b.b.p.a_2 {
    public final DistributerFundRequestFragment fragment;

    public DistributerRetailerFundErrorListener(DistributerFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Get_Distributer_Retailer_Fund_Request_List**", Toast.LENGTH_SHORT).show();
    }
}
