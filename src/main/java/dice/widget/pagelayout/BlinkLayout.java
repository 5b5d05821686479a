/*
 * Frame layout that paints a translucent white band over its children after they draw, while an
 * animator runs. The band's left edge is blinkOffset, readable and settable through the static
 * accessors, and its width is a third of the view's width. startBlink defers to onLayoutReady
 * until the view has a width; hiding or detaching the view stops the animator and removes the
 * band.
 */
package dice.widget.pagelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.blink.helpers.BlinkAnimationUpdateListener;
import app.blink.helpers.BlinkLayoutGlobalLayoutListener;

/**
 * Shimmer ("blink") loading view: its children are drawn with a light band sweeping across them
 * while the blink runs.
 */
public class BlinkLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int blinkOffset;
    private int bandWidth;

    public BlinkLayout(Context context) {
        this(context, null);
    }

    public BlinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public static void setBlinkOffset(BlinkLayout layout, int offset) {
        layout.blinkOffset = offset;
    }

    public static int getBlinkOffset(BlinkLayout layout) {
        return layout.blinkOffset;
    }

    /**
     * Starts the blink; before the first layout it waits for it, since the band is sized from the
     * width.
     */
    public void startBlink() {
        // A running animator means the blink already started, so repeated calls do nothing.
        if (animator != null) {
            return;
        }
        if (getWidth() > 0) {
            onLayoutReady();
        } else {
            // Before layout the width is 0, which would give a 1 px band.
            getViewTreeObserver().addOnGlobalLayoutListener(new BlinkLayoutGlobalLayoutListener(this));
        }
    }

    public void onLayoutReady() {
        // Also refuses to start while hidden, since hiding only stops and never restarts.
        if (animator != null || getVisibility() != VISIBLE) {
            return;
        }
        // Width 900 gives a 300 px band, and the listener gets -300 and 1200 as the range ends;
        // the floor of 1 covers widths under 3.
        bandWidth = Math.max(1, getWidth() / 3);
        // The band's left edge runs from one band width left of the view to its right edge.
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One sweep per 1200 ms, repeated until stop cancels it.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new BlinkAnimationUpdateListener(this, new float[1], -bandWidth, getWidth() + bandWidth, bandWidth));
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            // Clearing it lets startBlink run again and stops dispatchDraw painting; invalidate
            // erases the last band.
            animator = null;
            invalidate();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the band lies on top of them.
        super.dispatchDraw(canvas);
        if (animator != null) {
            // A new shader each frame places the gradient at the current offset, transparent at
            // both edges and brightest in the middle.
            paint.setShader(new LinearGradient(blinkOffset, 0, blinkOffset + bandWidth, 0,
                    new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(blinkOffset, 0, blinkOffset + bandWidth, getHeight(), paint);
        }
    }
}
