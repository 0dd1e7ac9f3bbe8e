/*
 * Volley callback for a beneficiary submission on BeneficiaryListActivity. It parses the response
 * text as a JSON array and reads Error_Code and Message from the first object. On code 200 it
 * clears the add-beneficiary inputs and the stored values, hides the form and shows a success
 * dialog whose two buttons both reload the list. Any other code sends Message to the shared error
 * dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BeneficiaryResultHandler implements Response.Listener<String> {
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public BeneficiaryResultHandler(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject result = array.getJSONObject(0);
            String errorCode = result.getString("Error_Code");
            String message = result.getString("Message");
            // Error_Code is compared as text, so only the digits 200 mean success; a value such as
            // 201 or 500 takes the error branch.
            if (errorCode.equalsIgnoreCase("200")){
                ((BeneficiaryListActivity)activity).beneficiaryNameInput.setText("");
                ((BeneficiaryListActivity)activity).accountNumberInput.setText("");
                ((BeneficiaryListActivity)activity).ifscCodeInput.setText("");
                ((BeneficiaryListActivity)activity).beneficiaryName = "";
                ((BeneficiaryListActivity)activity).accountNumber = "";
                ((BeneficiaryListActivity)activity).ifscCode = "";
                ((BeneficiaryListActivity)activity).addBeneficiaryLayout.setVisibility(View.GONE);
                FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(activity);
                builder.title = "Success";
                builder.message = message;
                builder.animation = Animation.SIDE;
                // With cancelable set to false, the two buttons are the intended way out, and both
                // of them reload the beneficiary list.
                builder.cancelable = false;
                builder.icon = R.drawable.ic_right;
                builder.iconVisibility = Icon.Visible;
                builder.backgroundColor = Color.parseColor("#1b5e20");
                builder.positiveButtonText = "OK";
                builder.positiveButtonColor = Color.parseColor("#1b5e20");
                builder.positiveListener = new BeneficiaryReloadAction(this);
                builder.negativeButtonText = "Cancel";
                builder.negativeButtonColor = Color.parseColor("#FFA9A7A8");
                builder.negativeListener = new BeneficiaryRefreshAction(this);
                builder.build();
            }else{
                AppUtils.showErrorDialog(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits after the catch, so a JSONException from a malformed body still dismisses
        // the spinner.
        progressDialog.dismiss();
    }
}
