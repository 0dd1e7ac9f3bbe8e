package app.screens;

public class SilentErrorListener implements c.b.b.p.a_2 {
    public SilentErrorListener(PanCardVerificationFragment fragment) {

    }

    @Override
    public void a(c.b.b.t error) {
    }
}
