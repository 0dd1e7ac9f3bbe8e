package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MemberListErrorListener3 implements Response.ErrorListener {
    public final TokenDetailFragment memberListFragment;

    public MemberListErrorListener3(TokenDetailFragment memberListFragment) {
        this.memberListFragment = memberListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError errorData) {

        Toast.makeText(memberListFragment.getContext(), "**Get_member_list**", Toast.LENGTH_SHORT).show();

    }
}
