package app.screens;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.dralatro.mahaesetu.R;

import app.dialogs.AppUtils;
import c.b.b.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillPayResponseListener implements p.b_2 {
    public final BillPayScreen billScreen;
    public final ProgressDialog progressDialog;

    public BillPayResponseListener(BillPayScreen billScreen, ProgressDialog progressDialog) {
        this.billScreen = billScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object response) {
        final JSONArray jsonArray = (JSONArray) response;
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
                if (AppUtils.isOnline(billScreen.i())) {
                    AppUtils.refreshAfterPayment(billScreen.i());
                } else {
                    Toast.makeText(billScreen.n(), billScreen.z(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                billScreen.detailsLayout.setVisibility(View.GONE);
                billScreen.field1Layout.setVisibility(View.GONE);
                billScreen.field2Layout.setVisibility(View.GONE);
                billScreen.field3Layout.setVisibility(View.GONE);
                billScreen.amountLayout.setVisibility(View.GONE);
                billScreen.customerNameLayout.setVisibility(View.GONE);
                billScreen.providerSpinner.setSelection(0);
                billScreen.consumerNumberInput.setText("");
                billScreen.amountInput.setText("");
                billScreen.nameInput.setText("");
                billScreen.dateInput.setText("");
                billScreen.getBillButton.setText("Get Bill");
                billScreen.billState = "";
                AppUtils.showSuccess(billScreen.i(), message);
            } else {
                progressDialog.dismiss();
                AppUtils.showError(billScreen.i(), message);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
