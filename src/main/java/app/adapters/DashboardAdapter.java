package app.adapters;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MainActivity;

import java.util.ArrayList;

import app.models.GridItem;

/** The retailer home's services grid: each active service with its icon and name; a tap opens it. */
public class DashboardAdapter extends TileAdapter<GridItem> {
    public final FragmentActivity activity;

    public DashboardAdapter(FragmentActivity activity, ArrayList<GridItem> items) {
        super(activity, items, R.layout.item_retailer_service, R.id.img_retailer_service, R.id.txt_retailer_service,
                R.drawable.ic_retailer_service);
        this.activity = activity;
    }

    @Override
    public void onTileClick(GridItem item) {
        ((MainActivity) activity).openService(item.name);
    }
}
