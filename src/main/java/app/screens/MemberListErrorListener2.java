/*
 * Reports a failed member-list request with a short toast showing a fixed label on the fragment's
 * context; the VolleyError itself is not read.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MemberListErrorListener2 implements Response.ErrorListener {
    public final MemberListFragment fragment;

    public MemberListErrorListener2(MemberListFragment memberListFragment) {
        this.fragment = memberListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.getContext(),  "**Get_member_list**", Toast.LENGTH_SHORT).show();
    }
}
