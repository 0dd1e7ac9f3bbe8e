package app.adapters;

import android.content.Context;

import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

import app.models.DashboardItem;

/** The distributor home's services grid: each active service with its icon and name. */
public class DistributorDashboardAdapter extends TileAdapter<DashboardItem> {
    public DistributorDashboardAdapter(Context context, ArrayList<DashboardItem> items) {
        super(context, items, R.layout.item_distributer_service, R.id.img_distributer_service, R.id.txt_distributer_service,
                R.drawable.ic_service_placeholder);
    }
}
