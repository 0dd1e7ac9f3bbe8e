package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;

import c.r.a.a.a_2;
import c.r.a.a.b_2;
import c.r.a.a.d_2;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultDialogHandler implements Response.Listener<String> {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public ResultDialogHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }
    @Override
    public void onResponse(String r) {
        progressDialog.dismiss();
        try {
            JSONArray jArray = new JSONArray(r);
            JSONObject jObj = jArray.getJSONObject(0);
            String Error_Code = jObj.getString("Error_Code");
            String Message = jObj.getString("Message");
            if (Error_Code.equalsIgnoreCase("200")){
                b_2.b_3 builder = new b_2.b_3(activity);
                builder.a = "Success";
                builder.b = Message;
                builder.h = a_2.SIDE;
                builder.n = false;
                d_2 iconVisibility = d_2.Visible;
                builder.f = R.drawable.ic_right;
                builder.g = iconVisibility;
                builder.m = Color.parseColor("#1b5e20");
                builder.c_4 = "OK";
                builder.k = Color.parseColor("#1b5e20");
                builder.i = new ActivityFinishCallback(this);
                builder.d = "Cancel";
                builder.l = Color.parseColor("#FFA9A7A8");
                builder.j = new ActivityFinishTaskCallback(this);
                builder.a();
            }else{
                AppUtils.showErrorDialog(activity, Message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
