/*
 * When the member list request for TokenDetailFragment fails, only a fixed label toast appears;
 * the spinner and the member arrays stay as they were.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenMemberListErrorListener implements Response.ErrorListener {
    public final TokenDetailFragment fragment;

    public TokenMemberListErrorListener(TokenDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(fragment.getContext(), "**Get_member_list**", Toast.LENGTH_SHORT).show();

    }
}
