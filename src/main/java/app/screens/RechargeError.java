package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RechargeError implements Response.ErrorListener {

    public final ProgressDialog dialog;
    public final DthRechargeFragment owner;

    public RechargeError(DthRechargeFragment owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressDialog progressDialog = dialog;
        progressDialog.dismiss();
        Toast.makeText(owner.requireContext(), "**Recharge**", Toast.LENGTH_SHORT).show();

    }
}
