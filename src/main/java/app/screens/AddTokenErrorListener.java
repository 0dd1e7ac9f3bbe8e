package app.screens;

import android.widget.Toast;

public class AddTokenErrorListener implements c.b.b.p.a_2 {
    public final AddTokenFragment fragment;

    public AddTokenErrorListener(AddTokenFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(fragment.getContext(), "**Add_token_method**", Toast.LENGTH_SHORT).show();
    }
}
