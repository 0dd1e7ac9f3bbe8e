package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.models.ShortcutItem;

/** The distributor home's shortcut bar (an adapter despite its name): each shortcut's icon and name. */
public class BalanceFragment extends RecyclerView.Adapter<BalanceFragment.ViewHolder> {
    public final Context context;
    public final ArrayList<ShortcutItem> items;

    public BalanceFragment(Context context, ArrayList<ShortcutItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distributer_shortcut, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShortcutItem item = items.get(position);
        holder.name.setText(item.name);
        Picasso.with(context).load(item.icon).placeholder(R.drawable.ic_shortcut_placeholder).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_distributer_shortcut);
            name = view.findViewById(R.id.txt_distributer_shortcut);
        }
    }
}
