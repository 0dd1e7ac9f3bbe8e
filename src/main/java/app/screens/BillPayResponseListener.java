/*
 * Handles a bill-payment response for either HathwayBillFragment or FastagBillFragment. Each
 * constructor sets one screen and leaves the other null, and onResponse works on whichever is
 * non-null. Status and Message come from the first array element. On "True" it triggers a
 * post-payment refresh when online, or a toast when offline, then resets the chosen screen to its
 * "Get Bill" state and shows Message as a success. Any other status shows Message as an error, and
 * each branch dismisses the progress dialog.
 */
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
    public final HathwayBillFragment hathwayScreen;
    public final FastagBillFragment fastagScreen;
    public final ProgressDialog progressDialog;

    /**
     * fastagScreen is left null here; that null is what later routes the reset to the Hathway
     * screen.
     */
    public BillPayResponseListener(HathwayBillFragment hathwayScreen, ProgressDialog progressDialog) {
        this.hathwayScreen = hathwayScreen;
        this.fastagScreen = null;
        this.progressDialog = progressDialog;
    }

    public BillPayResponseListener(FastagBillFragment fastagScreen, ProgressDialog progressDialog) {
        this.hathwayScreen = null;
        this.fastagScreen = fastagScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final JSONArray response) {
        // hathwayScreen wins when it is set; with the two constructors shown, exactly one screen
        // is non-null. Typing it as Fragment lets the shared getActivity, getContext and getString
        // calls serve both screens.
        final Fragment screen = hathwayScreen != null ? hathwayScreen : fastagScreen;
        try {
            final JSONObject object = response.getJSONObject(0);
            String status = "";
            String message = "";
            if (!object.getString("Status").equalsIgnoreCase(""))
                status = object.getString("Status");
            // Message is read before branching because both the success and the error dialog show
            // it; an empty value leaves "".
            if (!object.getString("Message").equalsIgnoreCase(""))
                message = object.getString("Message");
            if (status.equalsIgnoreCase("True")) {
                progressDialog.dismiss();
                // refreshAfterPayment runs only when AppUtils.isOnline reports a connection.
                // Offline, the user gets the offline toast instead, and the form reset and success
                // dialog still follow.
                if (AppUtils.isOnline(screen.getActivity())) {
                    AppUtils.refreshAfterPayment(screen.getActivity());
                } else {
                    Toast.makeText(screen.getContext(), screen.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                // The reset hides every result row, puts the provider spinner back on its first
                // entry, clears the entered text, restores the "Get Bill" label and empties
                // paymentState, which BillFetchListener sets to "Second_time" on the Fastag
                // screen.
                if (hathwayScreen != null) {
                    hathwayScreen.dueDateLayout.setVisibility(View.GONE);
                    hathwayScreen.layoutField1.setVisibility(View.GONE);
                    hathwayScreen.layoutField2.setVisibility(View.GONE);
                    hathwayScreen.layoutField3.setVisibility(View.GONE);
                    hathwayScreen.amountLayout.setVisibility(View.GONE);
                    hathwayScreen.customerNameLayout.setVisibility(View.GONE);
                    hathwayScreen.providerSpinner.setSelection(0);
                    hathwayScreen.field1Edit.setText("");
                    hathwayScreen.amountEdit.setText("");
                    hathwayScreen.nameEdit.setText("");
                    hathwayScreen.dateEdit.setText("");
                    hathwayScreen.getBillButton.setText("Get Bill");
                    hathwayScreen.paymentState = "";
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
                // Shown after the reset, so the dialog appears over an already cleared form.
                AppUtils.showSuccess(screen.getActivity(), message);
            } else {
                progressDialog.dismiss();
                AppUtils.showError(screen.getActivity(), message);
            }
        } catch (JSONException e) {
            // A missing Status or Message key, or a malformed array, ends here: the dialog closes
            // and the trace is printed, with no message to the user.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
