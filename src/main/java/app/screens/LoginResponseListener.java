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
    public void onResponse(JSONArray array) {
        progressDialog.dismiss();
        try {
            JSONObject object = array.getJSONObject(0);
            fragment.status = object.getString("Status");
            if (fragment.status.equalsIgnoreCase("True")){
                FirstActivity activity = (FirstActivity)fragment.getActivity() ;
                // Clear the back stack and open the login screen
                activity.getSupportFragmentManager().popBackStack(null, 1);
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction ft2 = manager.beginTransaction();
                ft2.replace(R.id.relativeLayout1, new LoginFragment(), "Login");
                ft2.addToBackStack("Login");
                ft2.commit();
                if (!object.getString("Message").equalsIgnoreCase("")){
                    fragment.message = object.getString("Message");
                }
                AppUtils.showSuccess(fragment.getActivity(), fragment.message);
            }else if (fragment.status.equalsIgnoreCase("False")){
                String Message = object.getString("Message");
                AppUtils.showFailure(fragment.getActivity(), Message);
            }else {
                Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
