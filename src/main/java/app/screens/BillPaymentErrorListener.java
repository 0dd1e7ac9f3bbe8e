package app.screens;

/**
 * Takes the fragment but keeps no reference; errors are ignored.
 */
public class BillPaymentErrorListener implements c.b.b.p.a_2 {

    public BillPaymentErrorListener(BillPaymentFragment fragment) { }

    @Override
    public void a(c.b.b.t error) { }
}
