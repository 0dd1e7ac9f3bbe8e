package app.screens;

public class NoopErrorListener implements c.b.b.p.a_2 {
    public NoopErrorListener(BillPayFragment fragment) {
    }

    public NoopErrorListener(MemberTypeFragment memberTypeFragment) { }

    @Override
    public void a(c.b.b.t error) {
    }
}
