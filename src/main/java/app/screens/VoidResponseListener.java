package app.screens;

/**
 * Success callback that ignores its result. The host is not stored either.
 */
public class VoidResponseListener implements c.h.a.a.k.d_2
{
    public VoidResponseListener(final RechargeStatusFragment host) {
    }

    @Override
    public void d(final Object result) {
        // The result carries no data, so nothing is done with it
    }
}
