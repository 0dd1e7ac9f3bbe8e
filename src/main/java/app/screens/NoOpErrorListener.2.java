package app.screens;

import c.b.b.p;
import c.b.b.t;

public class NoOpErrorListener implements p.a_2 {
    public NoOpErrorListener(MemberTypeFragment memberTypeFragment) { }

    @Override
    public void a(t error) { }
}
