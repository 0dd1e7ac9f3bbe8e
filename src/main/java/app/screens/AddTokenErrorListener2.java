package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddTokenErrorListener2 implements Response.ErrorListener {

    public final TransactionFragment owner;

    public AddTokenErrorListener2(TransactionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**addToken**", Toast.LENGTH_SHORT).show();
    }
}
