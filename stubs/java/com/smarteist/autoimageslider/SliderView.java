/**
 * Stand-in for the auto image slider library's SliderView (not served by any registry): shows
 * the adapter's current page with a row of indicator dots over it; while auto-cycling it moves
 * to the next page every {@code scrollTimeInMillis} ms ({@link #run()} re-posts itself on {@code handler}).
 * Direction 1 cycles backwards, any other value forwards. The indicator and transform
 * animations are only stored (pages change without animation).
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {
    /** Runs the auto-cycle. */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Scroll time in ms. */
    public long scrollTimeInMillis = 2000L;

    private SliderViewAdapter<?> adapter;
    private View pageView;
    private int position;
    private int direction;
    private boolean autoCycle;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.THIN_WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        if (pageView != null) {
            removeView(pageView);
            pageView = null;
        }
        if (adapter != null) {
            adapter.attach(this);
        }
        showPage();
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        handler.removeCallbacks(this);
        if (autoCycle) {
            handler.postDelayed(this, scrollTimeInMillis);
        }
    }

    /** Moves to the next page and, while auto-cycling, posts itself again. */
    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // Only direction 1 reverses in this stub. The library's back-and-forth direction, 2,
            // cycles forwards here instead of turning at the ends.
            position = direction == 1 ? (position - 1 + count) % count : (position + 1) % count;
            showPage();
        }
        handler.removeCallbacks(this);
        if (autoCycle) {
            handler.postDelayed(this, scrollTimeInMillis);
        }
    }

    /** Shows (binds) the current page, or nothing when the adapter is empty. */
    void showPage() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            if (pageView != null) {
                pageView.setVisibility(GONE);
            }
            invalidate();
            return;
        }
        if (position >= count) {
            position = 0;
        }
        View view = adapter.pageView(this, position);
        if (view != pageView) {
            if (pageView != null) {
                removeView(pageView);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            pageView = view;
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pageView.setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 12 * density;
        float y = getHeight() - 10 * density;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * gap, y, radius, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, scrollTimeInMillis);
        }
    }
}
