/*
 * Volley error listener for BillPaymentFragment; it does not keep the fragment it is given, and
 * onErrorResponse takes no action.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BillPaymentErrorListener implements Response.ErrorListener {

    public BillPaymentErrorListener(BillPaymentFragment fragment) { }

    @Override
    public void onErrorResponse(VolleyError error) { }
}
