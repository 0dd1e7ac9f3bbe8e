package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class LoginResponseListener implements c.b.b.p.b_2 {

    public final MemberTypeFragment fragment ;
    public final ProgressDialog progressDialog ;

    public LoginResponseListener(MemberTypeFragment memberTypeFragment, ProgressDialog progressDialog) {
        this.fragment = memberTypeFragment ;
        this.progressDialog = progressDialog ;
    }

    @Override
    public void a(Object response) {
        JSONArray array = (JSONArray) response;
        progressDialog.dismiss();
        try {
            JSONObject object = array.getJSONObject(0);
            fragment.status = object.getString("Status");
            if (fragment.status.equalsIgnoreCase("True")){
                FirstActivity activity = (FirstActivity)fragment.i() ;
                // Clear the back stack and open the login screen
                activity.z().f(null, 1);
                b.m.a.k_2 manager = (b.m.a.k_2) activity.z();
                b.m.a.s ft2 = new b.m.a.a_2(manager);
                ft2.i(R.id.relativeLayout1, new LoginFragment(), "Login");
                ft2.c("Login");
                ft2.f();
                if (!object.getString("Message").equalsIgnoreCase("")){
                    fragment.message = object.getString("Message");
                }
                AppUtils.showSuccess(fragment.i(), fragment.message);
            }else if (fragment.status.equalsIgnoreCase("False")){
                String Message = object.getString("Message");
                AppUtils.showFailure(fragment.i(), Message);
            }else {
                Toast.makeText(fragment.n(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
