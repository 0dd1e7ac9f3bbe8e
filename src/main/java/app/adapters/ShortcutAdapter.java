package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.models.ShortcutItem;

/** The retailer home's shortcut bar: each active shortcut with its icon and name; a tap opens it. */
public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ShortcutItem> items;

    public ShortcutAdapter(FragmentActivity activity, ArrayList<ShortcutItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_retailer_shortcut, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShortcutItem item = items.get(position);
        holder.name.setText(item.name);
        Picasso.with(activity).load(item.icon).placeholder(R.drawable.ic_retailer_shortcut).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openService(item.name);
            }
        });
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
            icon = view.findViewById(R.id.img_retailer_shortcut);
            name = view.findViewById(R.id.txt_retailer_shortcut);
        }
    }
}
