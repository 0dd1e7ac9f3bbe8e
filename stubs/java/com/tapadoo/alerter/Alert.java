/** Stand-in for the alerter library's Alert view (not served by any registry): a banner with an icon, a title and a text. */
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends LinearLayout {
    final ImageView icon;
    final TextView title;
    final TextView text;

    public Alert(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#FF5722"));
        setClickable(true);

        icon = new ImageView(context);
        int size = Math.round(32 * density);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.setMargins(0, 0, pad, 0);
        addView(icon, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(GONE);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(String value) {
        title.setText(value);
        title.setVisibility(value == null ? GONE : VISIBLE);
    }
}
