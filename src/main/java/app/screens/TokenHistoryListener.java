package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class TokenHistoryListener implements Response.Listener {
    public final TokenDetailFragment fragment;

    public TokenHistoryListener(TokenDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String artistObj = jsonObject.getString("Status");
            if (artistObj.equalsIgnoreCase("True")) {

            }
            JSONArray jsonObj = jsonObject.getJSONArray("History");
            if (jsonObj.length() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.detailLayout.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                fragment.recordCountText.setText(("( Record's : " + jsonObj.length() + " )"));
                for (int i = 0; i < jsonObj.length(); i++) {
                    try {
                        JSONObject rsdObj = (JSONObject) jsonObj.getJSONObject(i);
                        ListRow plan_details = new ListRow();
                        plan_details.setHistoryMemberId(rsdObj.getString("Member_Id"));
                        plan_details.setTxnId(rsdObj.getString("Txn_Id"));
                        plan_details.setNoOfToken(rsdObj.getString("NO_OF_Token"));
                        plan_details.setDate(rsdObj.getString("Date"));
                        plan_details.setType(rsdObj.getString("Type"));
                        fragment.memberList.add(plan_details);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                fragment.memberAdapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.detailLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText(("" + ""));

            }

        } catch (JSONException e) {
            fragment.refreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Token_detail_method", Toast.LENGTH_SHORT).show();
        }
    }
}
