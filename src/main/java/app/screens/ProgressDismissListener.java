package app.screens;

import android.app.ProgressDialog;

/**
 * Error callback that only closes the progress dialog. Neither the host nor the error is used.
 */
public class ProgressDismissListener implements c.b.b.p.a_2
{
    public final ProgressDialog progressDialog;

    public ProgressDismissListener(final HelpSupportFragment host, final ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(final c.b.b.t error) {
        this.progressDialog.dismiss();
    }
}
