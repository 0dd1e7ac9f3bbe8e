/*
 * Parses a Volley string response as a JSON array and copies the first object's customer and
 * address values into the owning TokenCheckFragment, then has the fragment redraw itself through
 * populateFields. The progress dialog is closed before parsing, so it also closes when the body is
 * malformed. Each value overwrites the fragment's field only when it is non-empty, so an earlier
 * value survives a blank one.
 */
package app.screens;

import app.dialogs.AppUtils;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressResponseListener implements Response.Listener<String> {
    public final TokenCheckFragment owner;

    public AddressResponseListener(TokenCheckFragment owner) { this.owner = owner; }

    @Override
    public void onResponse(String response) {
        owner.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject object = jsonArray.getJSONObject(0);
            // When Status is empty, owner.status keeps whatever it held before, so the "True"
            // check below compares against that older value.
            if (!object.getString("Status").equalsIgnoreCase(""))
                owner.status = object.getString("Status");
            if (owner.status.equalsIgnoreCase("True")) {
                if (!object.getString("Customer_Name").equalsIgnoreCase(""))
                    owner.customerName = object.getString("Customer_Name");
                if (!object.getString("Address").equalsIgnoreCase(""))
                    owner.address = object.getString("Address");
                if (!object.getString("Contact_Person_Name").equalsIgnoreCase(""))
                    owner.contactPersonName = object.getString("Contact_Person_Name");
                if (!object.getString("Pin_Code").equalsIgnoreCase(""))
                    owner.pinCode = object.getString("Pin_Code");
                if (!object.getString("State").equalsIgnoreCase(""))
                    owner.state = object.getString("State");
                if (!object.getString("Email_Id").equalsIgnoreCase(""))
                    owner.emailId = object.getString("Email_Id");
                if (!object.getString("Mobile_No").equalsIgnoreCase(""))
                    owner.mobileNumber = object.getString("Mobile_No");

                // Runs only after every non-empty field has been copied, so the form is filled in
                // one pass.
                owner.populateFields();
            } else {
                // getString throws if the server sends no Message key, which sends control to the
                // catch below.
                AppUtils.showError(owner.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            // A malformed body or a missing key ends up here: the trace is printed and the user
            // sees nothing beyond the dismissed dialog.
            e.printStackTrace();
        }
    }
}
