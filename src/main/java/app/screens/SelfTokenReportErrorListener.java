package app.screens;

import android.widget.Toast;

public class SelfTokenReportErrorListener implements c.b.b.p.a_2 {
    public final SelfTokenReportFragment fragment;

    public SelfTokenReportErrorListener(SelfTokenReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Get_Add_self_token_Report_Distributer**", Toast.LENGTH_SHORT).show();
    }
}
