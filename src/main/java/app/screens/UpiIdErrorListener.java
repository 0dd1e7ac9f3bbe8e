/*
 * On a failed UPI lookup, shows a fixed toast through the AddMoneyFragment's context; the owner's
 * upiId and upiName stay unchanged.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UpiIdErrorListener implements Response.ErrorListener {
    public final AddMoneyFragment owner;

    public UpiIdErrorListener(AddMoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.getContext(), "**Get_UPI_ID**", Toast.LENGTH_SHORT).show();
    }
}
