/*
 * Fills a ReportFragment's shared row list from a report's JSON array. Each record carrying Txn_Id
 * becomes one ListRow; a record without it only supplies its Message to the empty-state text.
 * Afterwards it updates the record count, shows the empty text only when no row was added, and
 * refreshes the adapter.
 */
package app.screens;

import android.view.View;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A report's records: [{Txn_Id, Date, Amount, Status, Details}], or an empty list with the server's message. */
public class ReportResponseListener implements Response.Listener<JSONArray> {
    public final ReportFragment report;

    public ReportResponseListener(ReportFragment report) {
        this.report = report;
    }

    @Override
    public void onResponse(JSONArray records) {
        report.loadingDialog.dismiss();
        // Rows are cleared before parsing, so a reload replaces the previous list rather than
        // appending to it.
        report.rows.clear();
        try {
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                if (!record.has("Txn_Id")) {
                    report.emptyText.setText(record.optString("Message"));
                    continue;
                }
                ListRow row = new ListRow();
                row.txnId = record.getString("Txn_Id");
                row.date = record.getString("Date");
                row.amount = record.getString("Amount");
                row.status = record.getString("Status");
                row.description = record.getString("Details");
                report.rows.add(row);
            }
        } catch (JSONException e) {
            // A malformed record stops the loop here; rows parsed before it stay and are counted
            // below.
            e.printStackTrace();
        }
        report.recordCountText.setText("( Record's : " + report.rows.size() + " )");
        report.emptyText.setVisibility(report.rows.isEmpty() ? View.VISIBLE : View.GONE);
        report.adapter.notifyDataSetChanged();
    }
}
