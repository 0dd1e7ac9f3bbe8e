package app.screens;

import android.widget.Toast;

public class MemberListErrorListener2 implements c.b.b.p.a_2 {
    public final MemberListFragment fragment;

    public MemberListErrorListener2(MemberListFragment memberListFragment) {
        this.fragment = memberListFragment;
    }

    @Override
    public void a(c.b.b.t volleyError) {
        Toast.makeText(fragment.getContext(),  "**Get_member_list**", Toast.LENGTH_SHORT).show();
    }
}
