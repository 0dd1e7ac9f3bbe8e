package app.screens;

import android.widget.Toast;

public class DistributerFundErrorListener implements c.b.b.p.a_2 {
    public final DistributorFundRequestFragment fragment;

    public DistributerFundErrorListener(DistributorFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "**Get_My_Fund_Request_List_Distributer**", Toast.LENGTH_SHORT).show();
    }
}
