/**
 * Stand-in for the boom menu library's BoomMenuButton (not served by any registry): a menu button.
 * A click on it shows its buttons (built from the builders in {@code builders} by {@code rebuild()}) as a
 * vertical list inside this FrameLayout; each button is tagged with its index (an Integer). A
 * click on button i calls {@code onClicked(i, button)} and hides the list; a click elsewhere on
 * this view while it is shown is a background click and hides it too. Give it wrap_content (or
 * enough room) in a layout so the list is not clipped.
 */
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

import java.util.ArrayList;

public class BoomMenuButton extends FrameLayout {

    /** How many pieces (buttons) the menu has. */
    public enum PiecePlaceEnum {
        DOT_6(6);

        private final int pieces;

        PiecePlaceEnum(int pieces) {
            this.pieces = pieces;
        }

        /** The number of pieces. */
        public int pieceNumber() {
            return pieces;
        }
    }

    /** The builders of the buttons; call {@link #rebuild()} after changing it. */
    public ArrayList<TextOutsideCircleButton.Builder> builders = new ArrayList<>();

    private final LinearLayout menu;
    private OnBoomListener listener;
    private boolean boomed;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView trigger = new ImageView(context);
        trigger.setImageResource(android.R.drawable.ic_menu_more);
        addView(trigger, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (boomed) {
                if (listener != null) {
                    listener.onBackgroundClick();
                }
                hide();
            } else {
                show();
            }
        });
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return PiecePlaceEnum.DOT_6;
    }

    /** Rebuilds the buttons from {@link #builders}. */
    public void rebuild() {
        menu.removeAllViews();
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButton button = builders.get(i).build(getContext());
            button.setTag(index);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClicked(index, button);
                }
                hide();
            });
            menu.addView(button, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    private void show() {
        if (listener != null) {
            listener.onBoomWillShow();
        }
        boomed = true;
        menu.setVisibility(VISIBLE);
        menu.bringToFront();
        if (listener != null) {
            listener.onBoomDidShow();
        }
    }

    private void hide() {
        if (!boomed) {
            return;
        }
        if (listener != null) {
            listener.onBoomWillHide();
        }
        boomed = false;
        menu.setVisibility(GONE);
        if (listener != null) {
            listener.onBoomDidHide();
        }
    }
}
