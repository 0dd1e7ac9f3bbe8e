package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public final class TPinFetchErrorHandler implements c.b.b.p.a_2 {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public TPinFetchErrorHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }
    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(activity, "**get_t_pin_method**", Toast.LENGTH_SHORT).show();
    }
}
