/*
 * Ties a float ValueAnimator to a BlinkLayout: each frame stores the animated value in values[0]
 * and sets the blink offset to baseValue + scale × value, cast to int.
 */
package app.blink.helpers;

import android.animation.ValueAnimator;

import dice.widget.pagelayout.BlinkLayout;

public class BlinkAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final BlinkLayout layout;
    public final float[] values;
    public final int baseValue;
    public final int scale;
    public final int offset;

    public BlinkAnimationUpdateListener(BlinkLayout layout, float[] values, int baseValue, int scale, int offset) {
        this.layout = layout;
        this.values = values;
        this.baseValue = baseValue;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        values[0] = (Float) animation.getAnimatedValue();
        BlinkLayout.setBlinkOffset(layout, (int) (baseValue + scale * values[0]));
        // E.g. baseValue -300, scale 600, offset 100: a value of 0.25 gives -150 and no redraw;
        // 0.5 gives 0, and 0 + 100 ≥ 0 redraws.
        if (BlinkLayout.getBlinkOffset(layout) + offset >= 0) {
            layout.invalidate();
        }
    }

}
