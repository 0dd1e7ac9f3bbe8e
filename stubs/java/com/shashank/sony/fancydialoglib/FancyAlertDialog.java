/**
 * Stand-in for the fancy alert dialog library's dialog and its Builder (not served by any
 * registry): {@code Builder.build()} shows a Dialog with the icon (when Visible), the title, the
 * message and a positive and a negative button; a button click dismisses the dialog and calls its
 * listener. The animation is kept but not played.
 */
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FancyAlertDialog {

    private FancyAlertDialog() {
    }

    /** The builder; set the fields, then call {@link #build()}. */
    public static class Builder {
        private final Activity activity;
        /** Title. */
        public String title;
        /** Message. */
        public String message;
        /** Positive button text. */
        public String positiveButtonText;
        /** Negative button text. */
        public String negativeButtonText;
        /** Icon (drawable resource). */
        public int icon;
        /** Icon visibility. */
        public Icon iconVisibility;
        /** Animation. */
        public Animation animation;
        /** Positive button listener. */
        public FancyAlertDialogListener positiveListener;
        /** Negative button listener. */
        public FancyAlertDialogListener negativeListener;
        /** Positive button background colour. */
        public int positiveButtonColor = Color.parseColor("#1B5E20");
        /** Negative button background colour. */
        public int negativeButtonColor = Color.GRAY;
        /** Dialog background colour. */
        public int backgroundColor = Color.WHITE;
        /** Whether the dialog can be cancelled (back key, outside touch). */
        public boolean cancelable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Builds and shows the dialog. */
        public void build() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            float density = activity.getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);
            int textColor = textColorOn(backgroundColor);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(backgroundColor);

            if (iconVisibility == Icon.Visible && icon != 0) {
                ImageView iconView = new ImageView(activity);
                iconView.setImageResource(icon);
                int size = Math.round(56 * density);
                root.addView(iconView, new LinearLayout.LayoutParams(size, size));
            }

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(textColor);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(titleView);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(textColor);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, 0, 0, pad);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.addView(button(dialog, negativeButtonText, negativeButtonColor, negativeListener), weighted(pad / 4));
            buttons.addView(button(dialog, positiveButtonText, positiveButtonColor, positiveListener), weighted(pad / 4));
            root.addView(buttons, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            dialog.show();
        }

        private Button button(Dialog dialog, String text, int color, FancyAlertDialogListener listener) {
            Button button = new Button(activity);
            button.setText(text);
            button.setBackgroundColor(color);
            button.setTextColor(textColorOn(color));
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            });
            return button;
        }

        private static LinearLayout.LayoutParams weighted(int margin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(margin, 0, margin, 0);
            return params;
        }

        private static int textColorOn(int background) {
            int light = Color.red(background) * 299 + Color.green(background) * 587 + Color.blue(background) * 114;
            return light > 150000 ? Color.BLACK : Color.WHITE;
        }
    }
}
