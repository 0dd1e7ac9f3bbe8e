/*
 * Failure path for the fund request list fetch started by MyFundRequestFragment: it stops the
 * swipe indicator, closes the first-load dialog when one exists, and shows a short toast, so the
 * list cleared before the request stays empty.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MyFundRequestErrorListener implements Response.ErrorListener {
    public final MyFundRequestFragment fragment;

    public MyFundRequestErrorListener(MyFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "**Get_My_Fund_Request_List_Distributer**", Toast.LENGTH_SHORT).show();
    }
}
