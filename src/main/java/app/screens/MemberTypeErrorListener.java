/*
 * Shows a short toast in NewRegistrationFragment's context when the member-type request fails; the
 * error itself is not inspected.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MemberTypeErrorListener implements Response.ErrorListener {

    public final NewRegistrationFragment owner;

    public MemberTypeErrorListener(NewRegistrationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.requireContext(), "**Get_member_type**", Toast.LENGTH_SHORT).show();
    }
}
