package app.screens;

import android.widget.Toast;

import c.b.b.t;
import c.b.b.p.a_2;

public class MemberTypeErrorListener implements a_2 {

    public final NewRegistrationFragment owner;

    public MemberTypeErrorListener(NewRegistrationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(t error) {
        Toast.makeText(owner.requireContext(), "**Get_member_type**", Toast.LENGTH_SHORT).show();
    }
}
