/*
 * Shared tile adapter for the home grids and shortcut bars. Each subclass passes its layout, its
 * icon and name view ids and a placeholder drawable; this class inflates the tile, binds the name
 * and a Picasso-loaded icon, and sends taps to onTileClick. T is bounded by DashboardItem, so
 * every item has a name and an icon.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.DashboardItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** A grid or bar of tiles, each an item's icon (a placeholder until it loads) and name. */
public class TileAdapter<T extends DashboardItem> extends RecyclerView.Adapter<TileAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<T> items;
    /**
     * These are resource ids from the subclass; the layout must contain an ImageView with iconId
     * and a TextView with nameId, or creating or binding a holder fails.
     */
    private final int layout, iconId, nameId, placeholder;

    public TileAdapter(Context context, ArrayList<T> items, int layout, int iconId, int nameId, int placeholder) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        this.iconId = iconId;
        this.nameId = nameId;
        this.placeholder = placeholder;
    }

    /** What a tap on a tile does; nothing unless the grid says. */
    public void onTileClick(T item) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // findViewById is generic, so the ViewHolder constructor's parameter types fix the view
        // types; looking the views up once here spares a lookup on each bind.
        return new ViewHolder(view, view.findViewById(iconId), view.findViewById(nameId));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T item = items.get(position);
        holder.name.setText(item.name);
        Picasso.with(context).load(item.icon).placeholder(placeholder).into(holder.icon);
        // A new listener is set on each bind, so after recycling the captured item always matches
        // the row now shown.
        holder.itemView.setOnClickListener(v -> onTileClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View view, ImageView icon, TextView name) {
            super(view);
            this.icon = icon;
            this.name = name;
        }
    }
}
