/*
 * On a failed login-history request, dismisses the owner's progressDialog field and shows a fixed
 * toast. The dialog is read from the fragment when the error arrives and is not passed in at
 * construction.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginHistoryErrorListener implements Response.ErrorListener {

    public final LoginHistoryFragment owner;

    public LoginHistoryErrorListener(LoginHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**Get_Distributer_Login_History_List**", Toast.LENGTH_SHORT).show();
    }
}
