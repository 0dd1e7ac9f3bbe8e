/*
 * Shows a failed Volley request's error message as a short toast in the ErrorReportingFragment's
 * context; nothing else is done on failure.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener implements Response.ErrorListener
{
    public final ErrorReportingFragment parent;

    public ErrorToastListener(ErrorReportingFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(parent.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
