/** Stand-in for the boom menu library's text-and-image boom button and its Builder (not served by any registry). */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;

public class TextOutsideCircleButton extends BoomButton {

    TextOutsideCircleButton(Context context, int imageRes, int textRes, int color) {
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
    public static class Builder {
        private int imageRes;
        private int textRes;
        private int color = Color.WHITE;

        /** Normal image (drawable resource). */
        public void normalImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        /** Normal text (string resource). */
        public void normalTextRes(int textRes) {
            this.textRes = textRes;
        }

        /** Normal colour of the button (its background). */
        public void normalColor(int color) {
            this.color = color;
        }

        /** Builds the button view. */
        public TextOutsideCircleButton build(Context context) {
            return new TextOutsideCircleButton(context, imageRes, textRes, color);
        }
    }
}
