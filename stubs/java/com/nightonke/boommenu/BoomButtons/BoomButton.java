/** Stand-in for the boom menu library's BoomButton (not served by any registry): one item of a BoomMenuButton, an image beside a text. */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BoomButton extends LinearLayout {
    protected final ImageView image;
    protected final TextView text;

    public BoomButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        image = new ImageView(context);
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(pad, 0, pad, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
