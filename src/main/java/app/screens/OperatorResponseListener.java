/*
 * Parses the operator-lookup reply for MobileRechargeFragment. When Status equals "sucess" in any
 * case, it copies each non-empty Operator, Operatorcode, Circle and Circlecode into the parent; an
 * empty value keeps the parent's earlier value. It then copies the codes into planOperator and
 * planCircle, shows the names in the views, and marks the operator and circle as selected. Any
 * other status changes nothing.
 */
package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorResponseListener implements Response.Listener<String> {

    public final MobileRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorResponseListener(MobileRechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The loader is closed before parsing, so it closes even when the JSON turns out to be
            // invalid.
            progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            String status = "";
            // A missing Status key throws JSONException; an empty one leaves status as "", which
            // matches no branch.
            if (!(jsonObject.getString("Status").equalsIgnoreCase(""))) {
                status = jsonObject.getString("Status");
            }

            if (status.equalsIgnoreCase("sucess")) {

                if (!(jsonObject.getString("Operator").equalsIgnoreCase(""))) {
                    parent.operatorName = jsonObject.getString("Operator");
                }
                if (!(jsonObject.getString("Operatorcode").equalsIgnoreCase(""))) {
                    parent.operatorCode = jsonObject.getString("Operatorcode");
                }
                if (!(jsonObject.getString("Circle").equalsIgnoreCase(""))) {
                    parent.circleName = jsonObject.getString("Circle");
                }
                if (!(jsonObject.getString("Circlecode").equalsIgnoreCase(""))) {
                    parent.circleCode = jsonObject.getString("Circlecode");
                }

                // This copy runs after the merge, so the plan codes match the names shown, even
                // when some values are kept from an earlier lookup.
                parent.planOperator = parent.operatorCode;
                parent.planCircle = parent.circleCode;

                parent.operatorView.setText(parent.operatorName);
                parent.circleView.setText(parent.circleName);

                // Both flags are set, even if some of the four values were empty in this reply.
                parent.operatorSelected = true;
                parent.circleSelected = true;


            }

        } catch (JSONException e) {
            // A missing key inside the success branch leaves the parent partly updated, with the
            // fields set before the failing key already changed.
            progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
