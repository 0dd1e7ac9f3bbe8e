package app.screens;

import androidx.fragment.app.Fragment;

public class NoopErrorListener implements c.b.b.p.a_2 {
    public NoopErrorListener(Fragment fragment) {
    }

    @Override
    public void a(c.b.b.t error) {
    }
}
