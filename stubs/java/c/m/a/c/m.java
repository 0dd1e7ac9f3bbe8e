/** Stand-in for the boom menu library's text-and-image boom button and its builder {@code b_2} (not served by any registry, short names kept). */
package c.m.a.c;

import android.content.Context;
import android.graphics.Color;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public class m extends BoomButton {

    m(Context context, int imageRes, int textRes, int color) {
        super(context);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        if (textRes != 0) {
            text.setText(textRes);
        }
        setBackgroundColor(color);
        boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 150000;
        text.setTextColor(light ? Color.BLACK : Color.WHITE);
    }

    /** Builder of one button: image, text and colour; the BoomMenuButton builds the button from it. */
    public static class b_2 {
        private int imageRes;
        private int textRes;
        private int color = Color.WHITE;

        /** Normal image (drawable resource). */
        public void c(int imageRes) {
            this.imageRes = imageRes;
        }

        /** Normal text (string resource). */
        public void g(int textRes) {
            this.textRes = textRes;
        }

        /** Normal colour of the button (its background). */
        public void e(int color) {
            this.color = color;
        }

        /** Builds the button view. */
        public m build(Context context) {
            return new m(context, imageRes, textRes, color);
        }
    }
}
