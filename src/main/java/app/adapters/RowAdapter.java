/*
 * Base class for the lists that show one text block per row. A subclass supplies only text(row);
 * this class inflates one shared row layout, binds that text into its single TextView and reports
 * the list size. Rows appear in list order, with no click handling.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;

import java.util.List;

import app.models.ListRow;

/** A list of server rows shown one text block a row: the lists of the distributor's member and fund screens. */
public abstract class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    public final Context context;
    public final List<ListRow> rows;

    public RowAdapter(Context context, List<ListRow> rows) {
        this.context = context;
        this.rows = rows;
    }

    /** The text shown for one row. */
    public abstract String text(ListRow row);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_distributer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // text is called on every bind, including when a recycled holder is reused, so a subclass
        // must build its string from the row alone.
        holder.text.setText(text(rows.get(position)));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View view) {
            super(view);
            text = view.findViewById(R.id.txt_row_distributer);
        }
    }
}
