package app.screens;

import android.widget.Toast;

import c.b.b.p;
import c.b.b.t;

public class CashWithdrawalErrorListener implements p.a_2 {
    public final CashWithdrawalHistoryFragment fragment;

    public CashWithdrawalErrorListener(CashWithdrawalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t error) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getContext(), "**GetCashWithdrawal_history**", Toast.LENGTH_SHORT).show();
    }
}
