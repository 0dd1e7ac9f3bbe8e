package app.screens;

import android.widget.Toast;

public class HistoryErrorListener implements c.b.b.p.a_2 {
    public final RechargeHistoryFragment fragment;

    public HistoryErrorListener(RechargeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**GetRechargeList_history_method**", Toast.LENGTH_SHORT).show();
    }
}
