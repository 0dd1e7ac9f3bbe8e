package app.screens;

import android.widget.Toast;

public class MemberListErrorListener3 implements c.b.b.p.a_2 {
    public final TokenDetailFragment memberListFragment;

    public MemberListErrorListener3(TokenDetailFragment memberListFragment) {
        this.memberListFragment = memberListFragment;
    }

    @Override
    public void a(c.b.b.t errorData) {

        Toast.makeText(memberListFragment.getContext(), "**Get_member_list**", Toast.LENGTH_SHORT).show();

    }
}
