package app.screens;

public class SimpleDismissErrorListener implements c.b.b.p.a_2 {
    public final SimpleFragment fragment;

    public SimpleDismissErrorListener(SimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
    }
}
