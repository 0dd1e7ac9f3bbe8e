package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class OperatorLookupError implements c.b.b.p.a_2 {
    public final DthRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorLookupError(DthRechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        parent.handler.removeCallbacks(parent.timeoutRunnable);
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**dthfinder**", Toast.LENGTH_SHORT).show();
    }
}
