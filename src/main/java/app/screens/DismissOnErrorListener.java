package app.screens;

/**
 * Any error only closes the owner's dialog; the error details are not used.
 */
public class DismissOnErrorListener implements c.b.b.p.a_2 {

    public final MemberListFragment owner;

    public DismissOnErrorListener(MemberListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.t error) {
        owner.dialog.dismiss();
    }
}
