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

import app.models.DashboardItem;

/** The distributor home's services grid: each active service with its icon and name. */
public class DashboardAdapter2 extends RecyclerView.Adapter<DashboardAdapter2.ViewHolder> {
    public final Context context;
    public final ArrayList<DashboardItem> items;

    public DashboardAdapter2(Context context, ArrayList<DashboardItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distributer_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardItem item = items.get(position);
        holder.name.setText(item.name);
        Picasso.with(context).load(item.icon).placeholder(R.drawable.ic_service_placeholder).into(holder.icon);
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
            icon = view.findViewById(R.id.img_distributer_service);
            name = view.findViewById(R.id.txt_distributer_service);
        }
    }
}
