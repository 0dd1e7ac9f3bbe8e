/**
 * Stand-in for the fancy alert dialog library's dialog and its builder {@code b_3}, short names
 * kept (not served by any registry): {@code b_3.a()} shows a Dialog with the icon (when
 * Visible), the title, the message and a positive and a negative button; a button click
 * dismisses the dialog and calls its listener. The animation {@code h} is kept but not played.
 */
package c.r.a.a;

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

public final class b_2 {

    private b_2() {
    }

    /** The builder; set the fields, then call {@link #a()}. */
    public static class b_3 {
        private final Activity activity;
        /** Title. */
        public String a;
        /** Message. */
        public String b;
        /** Positive button text. */
        public String c_4;
        /** Negative button text. */
        public String d;
        /** Icon (drawable resource). */
        public int f;
        /** Icon visibility. */
        public d_2 g;
        /** Animation. */
        public a_2 h;
        /** Positive button listener. */
        public c_2 i;
        /** Negative button listener. */
        public c_2 j;
        /** Positive button background colour. */
        public int k = Color.parseColor("#1B5E20");
        /** Negative button background colour. */
        public int l = Color.GRAY;
        /** Dialog background colour. */
        public int m = Color.WHITE;
        /** Whether the dialog can be cancelled (back key, outside touch). */
        public boolean n = true;

        public b_3(Activity activity) {
            this.activity = activity;
        }

        /** Builds and shows the dialog. */
        public void a() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(n);
            dialog.setCanceledOnTouchOutside(n);

            float density = activity.getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);
            int textColor = textColorOn(m);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(m);

            if (g == d_2.Visible && f != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(f);
                int size = Math.round(56 * density);
                root.addView(icon, new LinearLayout.LayoutParams(size, size));
            }

            TextView title = new TextView(activity);
            title.setText(a);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(textColor);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(title);

            TextView message = new TextView(activity);
            message.setText(b);
            message.setTextColor(textColor);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, 0, 0, pad);
            root.addView(message);

            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.addView(button(dialog, d, l, j), weighted(pad / 4));
            buttons.addView(button(dialog, c_4, k, i), weighted(pad / 4));
            root.addView(buttons, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(m));
            }
            dialog.show();
        }

        private Button button(Dialog dialog, String text, int color, c_2 listener) {
            Button button = new Button(activity);
            button.setText(text);
            button.setBackgroundColor(color);
            button.setTextColor(textColorOn(color));
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.a();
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
