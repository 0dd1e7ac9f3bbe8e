package app.dialogs;

import c.r.a.a.c_2;

public class SilentCancelAction implements c_2 {

    public SilentCancelAction(AppUtils.CustomerLookupHandler owner) {}

    @Override
    public void a() {
        // Intentionally empty
    }
}
