/*
 * Volley error callback for the member registration request: it dismisses the shared progress
 * dialog and shows a short toast with a fixed label, and it never inspects the VolleyError.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MemberRegisterErrorHandler implements Response.ErrorListener {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public MemberRegisterErrorHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first so the spinner is not left running after the failure.
        progressDialog.dismiss();
        Toast.makeText(activity, "**Member_register**", Toast.LENGTH_SHORT).show();
    }
}
