package app.screens;

import android.widget.Toast;

import c.b.b.p;
import c.b.b.t;

public class PanCardErrorListener implements p.a_2 {
    public final PanCardVerificationFragment fragment;

    public PanCardErrorListener(PanCardVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t error) {
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
