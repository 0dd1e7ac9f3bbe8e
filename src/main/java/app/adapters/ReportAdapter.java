/*
 * Binds transaction report rows into a five-view layout: transaction id, date, amount with a rupee
 * sign, status and details. Rows are read straight from the list by position, so the owning screen
 * must notify the adapter after changing that list. No click handlers are set, so the rows are
 * display-only.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.ListRow;
import com.dralatro.mahaesetu.R;

import java.util.List;

/** Rows of a transaction report: id and date, amount and status, and the details. */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {
    public final Context context;
    public final List<ListRow> rows;

    public ReportAdapter(Context context, List<ListRow> rows) {
        this.context = context;
        this.rows = rows;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView txnId, date, amount, status, details;

        Holder(View view) {
            super(view);
            txnId = view.findViewById(R.id.txt_report_txn_id);
            date = view.findViewById(R.id.txt_report_date);
            amount = view.findViewById(R.id.txt_report_amount);
            status = view.findViewById(R.id.txt_report_status);
            details = view.findViewById(R.id.txt_report_details);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListRow row = rows.get(position);
        holder.txnId.setText(row.txnId);
        holder.date.setText(row.date);
        // Only the rupee sign and a space are added; for example, amount "150.00" shows as "₹
        // 150.00".
        holder.amount.setText("\u20B9 " + row.amount);
        holder.status.setText(row.status);
        // The details view is filled from the row's description field.
        holder.details.setText(row.description);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
