/*
 * Turns the cash withdrawal history answer into rows on the owning fragment's list and fills its
 * summary views: the record count, the summed amount of successful rows, and a progress bar of
 * successes out of all rows. It reads and writes the fragment's public fields directly, so those
 * views and the list must exist before a response arrives. When the list is still empty after
 * parsing, the server's Message is shown in the error layout instead.
 */
package app.screens;

import android.view.View;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The cash withdrawal report: the list, its record count and the share of successful withdrawals. */
public class CashWithdrawalResponseListener implements Response.Listener<String> {
    public final CashWithdrawalHistoryFragment fragment;

    public CashWithdrawalResponseListener(CashWithdrawalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A dialog is dismissed only when one was shown, while the swipe indicator is stopped on
        // every response.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(response);
            // optJSONArray gives null when History is missing or is not an array, and the loop
            // condition then skips parsing.
            JSONArray history = object.optJSONArray("History");
            int success = 0;
            double successAmount = 0;
            // Rows are appended and never cleared here, so the caller must empty the list before a
            // reload or the old rows count again.
            for (int i = 0; history != null && i < history.length(); i++) {
                JSONObject row = history.getJSONObject(i);
                ListRow plan = new ListRow();
                // getString throws when any of these keys is missing, which ends the loop at that
                // row; rows added so far stay, but the summary and notifyDataSetChanged are
                // skipped.
                plan.txnId = row.getString("Txn_Id");
                plan.date = row.getString("Date");
                plan.amount = row.getString("Amount");
                plan.status = row.getString("Status");
                plan.description = row.getString("Bank") + " | " + row.getString("Aadhaar") + " | " + row.getString("Via");
                fragment.transactionList.add(plan);
                if (plan.status.equalsIgnoreCase("Success")) {
                    success++;
                    // A Success row's Amount must parse as a number, because the handler below
                    // does not catch NumberFormatException.
                    successAmount += Double.parseDouble(plan.amount);
                }
            }
            if (fragment.transactionList.isEmpty()) {
                fragment.listLayout.setVisibility(View.GONE);
                fragment.errorLayout.setVisibility(View.VISIBLE);
                fragment.txtErrorNarration.setText(object.optString("Message"));
            } else {
                fragment.errorLayout.setVisibility(View.GONE);
                fragment.listLayout.setVisibility(View.VISIBLE);
                fragment.txtTotalCount.setText("( Record's : " + fragment.transactionList.size() + " )");
                // plain trims a whole total, so a total of 1500.0 shows as "₹ 1500".
                fragment.txtTotalSuccess.setText("\u20B9 " + plain(successAmount));
                // With 3 successes among 5 rows this reads "3 / 5", and the bar below gets max 5
                // and progress 3.
                fragment.txtTotalSuccessTransaction.setText(success + " / " + fragment.transactionList.size());
                fragment.progressBar.setMax(fragment.transactionList.size());
                fragment.progressBar.setProgress(success);
            }
            fragment.transactionAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String plain(double amount) {
        // The value counts as whole when it equals its nearest integer: 1500.0 gives "1500", while
        // 1500.5 stays "1500.5".
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
