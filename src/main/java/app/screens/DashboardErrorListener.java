package app.screens;

import android.widget.Toast;

/** A failed dashboard list request (services or shortcuts) only shows the request's name as a toast. */
public class DashboardErrorListener implements c.b.b.p.a_2 {
    public final DashboardFragment fragment;
    public final String name;

    public DashboardErrorListener(DashboardFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(fragment.getContext(), "**" + name + "**", Toast.LENGTH_SHORT).show();
    }
}
