/*
 * On any Volley error, dismisses the dialog field of the owning MemberListFragment, which is read
 * when the error arrives; no message is shown to the user.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DismissOnErrorListener implements Response.ErrorListener {

    public final MemberListFragment owner;

    public DismissOnErrorListener(MemberListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.dialog.dismiss();
    }
}
