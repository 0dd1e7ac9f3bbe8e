/*
 * Reusable Volley error callback: it dismisses the progress dialog passed in and shows a short
 * "Please Try Again..." toast in the given fragment's context, without looking at the error. The
 * dialog must be non-null, since it is dismissed unconditionally.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryToastErrorListener implements Response.ErrorListener {
    public final Fragment fragment;
    public final ProgressDialog progressDialog;

    public RetryToastErrorListener(Fragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
