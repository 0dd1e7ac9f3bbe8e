package app.screens;

import androidx.fragment.app.Fragment;

/** Ignores the error; the bill screens' provider lists and the member types use it. */
public class NoopErrorListener implements c.b.b.p.a_2 {
    public NoopErrorListener(Fragment fragment) {
    }

    @Override
    public void a(c.b.b.t error) {
    }
}
