package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryToastErrorListener implements Response.ErrorListener {
    public final DistributerTokenListFragment fragment;
    public final ProgressDialog progressDialog;

    public RetryToastErrorListener(DistributerTokenListFragment f, ProgressDialog d) {
        fragment = f;
        progressDialog = d;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.n(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
