package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BankListErrorListener implements Response.ErrorListener {
    public final BankFragment bankListFragment;

    public BankListErrorListener(BankFragment bankListFragment) {
        this.bankListFragment = bankListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError errorData) {

        Toast.makeText(bankListFragment.getContext(), "**Get_From_bank_list**", Toast.LENGTH_SHORT).show();

    }
}
