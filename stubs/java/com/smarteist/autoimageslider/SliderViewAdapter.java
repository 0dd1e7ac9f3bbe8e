/**
 * Stand-in for the auto image slider library's SliderViewAdapter (not served by any registry):
 * gives the SliderView the number of pages and the view of each page (one ViewHolder, bound to
 * the page being shown).
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** Holds the view of one page. */
    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private SliderView sliderView;
    private VH holder;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** The data changed: the attached SliderView shows its current page again. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showPage();
        }
    }

    void attach(SliderView view) {
        if (sliderView != view) {
            sliderView = view;
            holder = null;
        }
    }

    View pageView(ViewGroup parent, int position) {
        if (holder == null) {
            holder = onCreateViewHolder(parent);
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
