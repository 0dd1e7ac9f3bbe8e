/*
 * Volley error callback for the member-list request: it dismisses MemberListFragment's progress
 * dialog and shows a fixed toast naming the request, not the error details.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MemberListErrorListener implements Response.ErrorListener {
    public final MemberListFragment fragment;

    public MemberListErrorListener(MemberListFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Get_Distributer_My_Member_List**", Toast.LENGTH_SHORT).show();
    }
}
