package app.screens;

import android.widget.Toast;

public class TokenHistoryErrorListener implements c.b.b.p.a_2 {
    public final TokenDetailFragment fragment;

    public TokenHistoryErrorListener(TokenDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "**Get_Distributer_Token_detail_method**", Toast.LENGTH_SHORT).show();
    }
}
