package app.screens;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import app.dialogs.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillPayResponseListener implements Response.Listener<JSONArray> {
    public final BillPayScreen billScreen;
    public final BillPayFragment fastagScreen;
    public final ProgressDialog progressDialog;

    public BillPayResponseListener(BillPayScreen billScreen, ProgressDialog progressDialog) {
        this.billScreen = billScreen;
        this.fastagScreen = null;
        this.progressDialog = progressDialog;
    }

    public BillPayResponseListener(BillPayFragment fastagScreen, ProgressDialog progressDialog) {
        this.billScreen = null;
        this.fastagScreen = fastagScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final JSONArray jsonArray) {
        final Fragment screen = billScreen != null ? billScreen : fastagScreen;
        try {
            final JSONObject object = jsonArray.getJSONObject(0);
            String status = "";
            String message = "";
            if (!object.getString("Status").equalsIgnoreCase(""))
                status = object.getString("Status");
            if (!object.getString("Message").equalsIgnoreCase(""))
                message = object.getString("Message");
            if (status.equalsIgnoreCase("True")) {
                progressDialog.dismiss();
                if (AppUtils.isOnline(screen.getActivity())) {
                    AppUtils.refreshAfterPayment(screen.getActivity());
                } else {
                    Toast.makeText(screen.getContext(), screen.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                if (billScreen != null) {
                    billScreen.db.setVisibility(View.GONE);
                    billScreen.l1.setVisibility(View.GONE);
                    billScreen.l2.setVisibility(View.GONE);
                    billScreen.l3.setVisibility(View.GONE);
                    billScreen.amt.setVisibility(View.GONE);
                    billScreen.cnm.setVisibility(View.GONE);
                    billScreen.Sp.setSelection(0);
                    billScreen.f1.setText("");
                    billScreen.amount.setText("");
                    billScreen.cst_nm.setText("");
                    billScreen.due_dt.setText("");
                    billScreen.button1.setText("Get Bill");
                    billScreen.typ = "";
                } else {
                    fastagScreen.dueDateLayout.setVisibility(View.GONE);
                    fastagScreen.layoutField1.setVisibility(View.GONE);
                    fastagScreen.layoutField2.setVisibility(View.GONE);
                    fastagScreen.layoutField3.setVisibility(View.GONE);
                    fastagScreen.amountLayout.setVisibility(View.GONE);
                    fastagScreen.customerNameLayout.setVisibility(View.GONE);
                    fastagScreen.providerSpinner.setSelection(0);
                    fastagScreen.field1Edit.setText("");
                    fastagScreen.amountEdit.setText("");
                    fastagScreen.nameEdit.setText("");
                    fastagScreen.dateEdit.setText("");
                    fastagScreen.getBillButton.setText("Get Bill");
                    fastagScreen.paymentState = "";
                }
                AppUtils.showSuccess(screen.getActivity(), message);
            } else {
                progressDialog.dismiss();
                AppUtils.showError(screen.getActivity(), message);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
