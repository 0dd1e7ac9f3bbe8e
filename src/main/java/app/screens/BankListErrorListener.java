package app.screens;

import android.widget.Toast;

public class BankListErrorListener implements c.b.b.p.a_2 {
    public final BankFragment bankListFragment;

    public BankListErrorListener(BankFragment bankListFragment) {
        this.bankListFragment = bankListFragment;
    }

    @Override
    public void a(c.b.b.t errorData) {

        Toast.makeText(bankListFragment.getContext(), "**Get_From_bank_list**", Toast.LENGTH_SHORT).show();

    }
}
