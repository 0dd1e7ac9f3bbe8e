/*
 * Shows an array of strings, one per row, and on a tap passes the tapped row's position to one of
 * two listeners chosen by listMode. Mode 0 goes to itemSelectListener and any other mode to
 * typeSelectListener, so the caller must set the matching listener before any row can be tapped.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;

/** The rows of a CustomListFragment: one text a row; a tap reports the row's position. */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.Holder> {
    public final FragmentActivity activity;
    public final int listMode;
    public final String[] items;
    /**
     * Neither constructor sets these listeners; whichever one listMode selects must be assigned
     * before a tap, or the click handler calls a method on null.
     */
    public ItemSelectListener itemSelectListener;
    public TypeSelectListener typeSelectListener;

    public ListAdapter(FragmentActivity activity, int listMode, String[] items) {
        this.activity = activity;
        this.listMode = listMode;
        this.items = items;
    }

    /** A type list: the given mode without items of its own. */
    public ListAdapter(FragmentActivity activity, int listMode) {
        // Starts with an empty array, so getItemCount is 0 for an adapter built this way.
        this(activity, listMode, new String[0]);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.nameText.setText(items[position]);
        holder.itemView.setOnClickListener(view -> {
            if (listMode == 0) {
                // getAdapterPosition is read when the tap happens rather than when the row was
                // bound, so the index stays right if rows shift; for example, with listMode 2,
                // tapping the third row calls onTypeSelected(2).
                itemSelectListener.onItemSelected(holder.getAdapterPosition());
            } else {
                typeSelectListener.onTypeSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public Holder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_name);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public interface TypeSelectListener {
        void onTypeSelected(int position);
    }
}
