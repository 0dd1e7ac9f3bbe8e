/*
 * Fills the beneficiary list screen from the server's answer. Each array element becomes a map of
 * four strings appended to the activity's beneficiaryList, and the list view then gets a
 * SimpleAdapter over that list. Finally the progress layout is hidden and the list layout shown,
 * so the screen leaves its waiting state even when the answer is empty.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.SimpleAdapter;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Lists the remitter's beneficiaries ([{Beneficiary_Id, Name, Account, IFSC}]) on a BeneficiaryListActivity. */
public final class BeneficiaryListHandler implements Response.Listener<JSONArray> {
    public final Activity activity;

    /**
     * The activity must be a BeneficiaryListActivity, because onResponse casts it without a check.
     */
    public BeneficiaryListHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            // The try sits inside the loop, so a malformed element is skipped and the rest are
            // still listed. For example, three elements with the second one lacking IFSC give two
            // rows, since the exception comes before that map is added.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Rows are appended, so whatever beneficiaryList already holds stays ahead of
                // them.
                HashMap<String, String> beneficiary = new HashMap<>();
                // Beneficiary_Id is kept in each row's map, though the adapter shows only Name,
                // Account and IFSC.
                beneficiary.put("Beneficiary_Id", jsonObject.getString("Beneficiary_Id"));
                beneficiary.put("Name", jsonObject.getString("Name"));
                beneficiary.put("Account", jsonObject.getString("Account"));
                beneficiary.put("IFSC", jsonObject.getString("IFSC"));
                ((BeneficiaryListActivity) activity).beneficiaryList.add(beneficiary);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((BeneficiaryListActivity) activity).beneficiaryListView.setAdapter(new SimpleAdapter(activity,
                ((BeneficiaryListActivity) activity).beneficiaryList, R.layout.row_beneficiary,
                new String[]{"Name", "Account", "IFSC"},
                new int[]{R.id.txt_beneficiary_name, R.id.txt_beneficiary_account, R.id.txt_beneficiary_ifsc}));
        ((BeneficiaryListActivity) activity).progressLayout.setVisibility(View.GONE);
        ((BeneficiaryListActivity) activity).listLayout.setVisibility(View.VISIBLE);
    }
}
