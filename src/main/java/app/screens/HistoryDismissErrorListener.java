package app.screens;

public class HistoryDismissErrorListener implements c.b.b.p.a_2 {
    public final HistoryFragment fragment;

    public HistoryDismissErrorListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
    }
}
