/*
 * Binds the report menu list: each GridItem gives a name and an icon that Glide loads into the
 * row, with a report placeholder showing until the image arrives. The adapter reads the given list
 * by position and by size on each call, so any change to that list shows only after the adapter is
 * notified.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.GridItem;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

/** The report menu's tiles: each report's icon and name. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<GridItem> items;

    public HistoryAdapter(Activity activity, ArrayList<GridItem> items) {
        this.activity = activity;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_history_icon);
            name = view.findViewById(R.id.txt_history_name);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself; the parent is passed
        // only so the row gets the right layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GridItem item = items.get(position);
        holder.name.setText(item.name);
        // Glide is tied to the activity, so loads stop with its lifecycle; the placeholder also
        // hides a recycled row's old icon until the new one loads.
        Glide.with(activity).load(item.icon).placeholder(R.drawable.ic_report).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
