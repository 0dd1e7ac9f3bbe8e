package app.screens;

import android.widget.Toast;

public class TokenStatusErrorListener implements c.b.b.p.a_2 {

    public final TokenCheckFragment fragment ;

    public TokenStatusErrorListener(TokenCheckFragment tokenCheckFragment) {
        this.fragment = tokenCheckFragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**getTokenStatus**", Toast.LENGTH_SHORT).show();
    }
}
