package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.b.b.p;
import c.b.b.t;

public class BillErrorToastListener implements p.a_2 {
    public final BillPayFragment billScreen;
    public final ProgressDialog progressDialog;

    public BillErrorToastListener(BillPayFragment billScreen, ProgressDialog progressDialog) {
        this.billScreen = billScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(t error) {
        progressDialog.dismiss();
        Toast.makeText(billScreen.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
