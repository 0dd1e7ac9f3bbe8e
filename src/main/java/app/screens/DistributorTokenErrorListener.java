package app.screens;

import android.widget.Toast;

public class DistributorTokenErrorListener implements c.b.b.p.a_2
{
    public final  TokenReportFragment parent;

    public DistributorTokenErrorListener(TokenReportFragment parent)
    {
        this.parent = parent;
    }

    /**
     * On any request error, this closes the fragment's progress dialog and shows a fixed toast.
     */
    @Override
    public void a(c.b.b.t error) {
        parent.progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**Get_Distributer_Token_report_method**", Toast.LENGTH_SHORT).show();
    }
}
