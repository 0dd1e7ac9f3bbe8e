package app.screens;

import android.widget.Toast;

public class ErrorToastListener implements c.b.b.p.a_2
{
    public final ErrorCallbackHolder parent;

    public ErrorToastListener(ErrorCallbackHolder parent)
    {
        this.parent = parent;
    }

    @Override
    public void a(c.b.b.t error)
    {
        // Shows the error's own message. No dialog is dismissed here.
        Toast.makeText(parent.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
