package app.adapters;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MainActivity;

import java.util.ArrayList;

import app.models.ShortcutItem;

/** The retailer home's shortcut bar: each active shortcut with its icon and name; a tap opens it. */
public class ShortcutAdapter extends TileAdapter<ShortcutItem> {
    public final FragmentActivity activity;

    public ShortcutAdapter(FragmentActivity activity, ArrayList<ShortcutItem> items) {
        super(activity, items, R.layout.item_retailer_shortcut, R.id.img_retailer_shortcut, R.id.txt_retailer_shortcut,
                R.drawable.ic_retailer_shortcut);
        this.activity = activity;
    }

    @Override
    public void onTileClick(ShortcutItem item) {
        ((MainActivity) activity).openService(item.name);
    }
}
