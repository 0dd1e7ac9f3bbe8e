/*
 * Handles the JSON array reply to a request made from the member type fragment. It closes the
 * progress dialog and reads Status from the first object. On "True" it empties the back stack,
 * opens a login fragment and shows a success message. On "False" it shows the server's message as
 * a failure, and any other status gives an error toast. The status and any non-empty message are
 * stored on the fragment's fields.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class LoginResponseListener implements Response.Listener<JSONArray> {

    public final MemberTypeFragment fragment ;
    public final ProgressDialog progressDialog ;

    public LoginResponseListener(MemberTypeFragment memberTypeFragment, ProgressDialog progressDialog) {
        this.fragment = memberTypeFragment ;
        this.progressDialog = progressDialog ;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The dialog is closed before parsing, so it closes even when the reply cannot be read.
        progressDialog.dismiss();
        try {
            // An empty array or a missing key throws JSONException, which is only printed, so the
            // user sees no message.
            JSONObject object = response.getJSONObject(0);
            fragment.status = object.getString("Status");
            if (fragment.status.equalsIgnoreCase("True")){
                // This cast requires the fragment to be hosted by FirstActivity.
                FirstActivity activity = (FirstActivity)fragment.getActivity() ;
                // Clear the back stack and open the login screen
                activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.relativeLayout1, new LoginFragment(), "Login");
                // The stack was just emptied, so the login fragment becomes its only entry.
                transaction.addToBackStack("Login");
                transaction.commit();
                // An empty server message leaves the fragment's earlier message in place for the
                // success dialog.
                if (!object.getString("Message").equalsIgnoreCase("")){
                    fragment.message = object.getString("Message");
                }
                AppUtils.showSuccess(fragment.getActivity(), fragment.message);
            }else if (fragment.status.equalsIgnoreCase("False")){
                String message = object.getString("Message");
                AppUtils.showFailure(fragment.getActivity(), message);
            }else {
                Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
