/*
 * Feeds the banner slider: each ListRow in items becomes one page, showing its heading and an
 * image that Picasso loads from banner.image. The adapter starts with no pages, and getCount reads
 * the list size each time it is called, so callers add rows to items and then notify the slider.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.mahaesetu.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.models.ListRow;

/** The distributor home's banner slider: one page per banner, its image and heading. */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderHolder> {
    public final Context context;
    /**
     * The reference is final but the contents are not: callers fill this list in place instead of
     * replacing it.
     */
    public final ArrayList<ListRow> items = new ArrayList<>();

    public ImageSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderHolder(LayoutInflater.from(context).inflate(R.layout.item_distributer_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        ListRow banner = items.get(position);
        holder.heading.setText(banner.heading);
        // The banner placeholder shows until Picasso has loaded the image into the reused holder.
        Picasso.with(context).load(banner.image).placeholder(R.drawable.banner_placeholder).into(holder.image);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;
        public final TextView heading;

        public SliderHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_distributer_banner);
            heading = view.findViewById(R.id.txt_distributer_banner);
        }
    }
}
