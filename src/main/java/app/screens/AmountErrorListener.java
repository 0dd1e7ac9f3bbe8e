package app.screens;

import android.widget.Toast;

public class AmountErrorListener implements c.b.b.p.a_2 {
    public final AddSelfTokenFragment owner;

    public AmountErrorListener(AddSelfTokenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(owner.getContext(), "**Get_self_token_amount_method**", Toast.LENGTH_SHORT).show();
    }
}
