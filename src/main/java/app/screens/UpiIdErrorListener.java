package app.screens;

import android.widget.Toast;

public class UpiIdErrorListener implements c.b.b.p.a_2 {
    public final AddMoneyFragment owner;

    public UpiIdErrorListener(AddMoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(owner.getContext(), "**Get_UPI_ID**", Toast.LENGTH_SHORT).show();
    }
}
