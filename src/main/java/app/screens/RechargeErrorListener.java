package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class RechargeErrorListener implements c.b.b.p.a_2 {
    public final RechargeContainerFragment host;
    public final ProgressDialog progressDialog;

    public RechargeErrorListener(RechargeContainerFragment host, ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(host.getContext(), "**Recharge**", Toast.LENGTH_SHORT).show();
    }
}
