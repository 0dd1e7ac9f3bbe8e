/**
 * Stand-in for the state progress bar library's StateProgressBar (not served by any registry):
 * four numbered circles joined by a line; the current state and the earlier ones are filled.
 */
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        ONE, TWO, THREE, FOUR
    }

    /**
     * The count is fixed at four in this stub, and StateNumber has no FIVE. The library's bar
     * takes up to five states, with the count set through its max state number.
     */
    private static final int STATES = 4;
    private static final int DONE_COLOR = Color.parseColor("#1B5E20");
    private static final int TODO_COLOR = Color.parseColor("#BDBDBD");

    private int current = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentStateNumber(StateNumber state) {
        current = state.ordinal() + 1;
        invalidate();
    }

    /** The current state, 1 to 4. */
    public int getCurrentStateNumber() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int state = getCurrentStateNumber();
        float density = getResources().getDisplayMetrics().density;
        float cy = getHeight() / 2f;
        float radius = Math.min(14 * density, getHeight() / 2f - density);
        float step = getWidth() / (float) STATES;
        paint.setStrokeWidth(3 * density);
        for (int i = 1; i < STATES; i++) {
            paint.setColor(i < state ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(step * (i - 0.5f), cy, step * (i + 0.5f), cy, paint);
        }
        paint.setTextSize(radius);
        for (int i = 0; i < STATES; i++) {
            float cx = step * (i + 0.5f);
            boolean done = i + 1 <= state;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(done ? DONE_COLOR : Color.WHITE);
            canvas.drawCircle(cx, cy, radius, paint);
            if (!done) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(TODO_COLOR);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(done ? Color.WHITE : TODO_COLOR);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
