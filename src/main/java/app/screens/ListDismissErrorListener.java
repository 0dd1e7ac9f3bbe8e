package app.screens;

public class ListDismissErrorListener implements c.b.b.p.a_2 {
    public final TalktimeFragment fragment;

    public ListDismissErrorListener(TalktimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.b.t error) {
        fragment.loadingDialog.dismiss();
    }
}
