/*
 * Shows the distributor home's shortcuts as tiles through TileAdapter, which binds each item's
 * name and icon; a tap does nothing, since onTileClick is not overridden.
 */
package app.adapters;

import android.content.Context;

import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

import app.models.ShortcutItem;

/** The distributor home's shortcut bar: each shortcut's icon and name. */
public class DistributorShortcutAdapter extends TileAdapter<ShortcutItem> {
    public DistributorShortcutAdapter(Context context, ArrayList<ShortcutItem> items) {
        super(context, items, R.layout.item_distributer_shortcut, R.id.img_distributer_shortcut, R.id.txt_distributer_shortcut,
                R.drawable.ic_shortcut_placeholder);
    }
}
