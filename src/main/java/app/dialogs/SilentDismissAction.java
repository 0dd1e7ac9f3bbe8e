package app.dialogs;

import c.r.a.a.c_2;

public class SilentDismissAction implements c_2 {

    public SilentDismissAction(AppUtils.CustomerLookupHandler owner) {}

    @Override
    public void a() {
        // Intentionally empty
    }
}
