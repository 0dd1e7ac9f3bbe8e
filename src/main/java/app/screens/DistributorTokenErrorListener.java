/*
 * Handles a failed Volley request for the distributor token report by closing the fragment's
 * progress dialog, which no success callback will close, and showing a short toast with fixed
 * text.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DistributorTokenErrorListener implements Response.ErrorListener
{
    public final  TokenReportFragment parent;

    public DistributorTokenErrorListener(TokenReportFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**Get_Distributer_Token_report_method**", Toast.LENGTH_SHORT).show();
    }
}
