package app.screens;

public class EmptyFailureListener implements c.h.a.a.k.c_2
{
    /**
     * The fragment is accepted but not kept, so nothing changes on failure.
     */
    public EmptyFailureListener(RemoteDataFragment parent) {}

    // failures are ignored
    @Override
    public void c(Exception exception) {}
}
