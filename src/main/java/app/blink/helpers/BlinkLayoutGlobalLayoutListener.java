/*
 * Waits for a global layout of a BlinkLayout's view tree, then detaches itself before calling the
 * layout's onLayoutReady, so each registration produces one call.
 */
package app.blink.helpers;

import android.view.ViewTreeObserver;

import dice.widget.pagelayout.BlinkLayout;

public class BlinkLayoutGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BlinkLayout blinkLayout;

    public BlinkLayoutGlobalLayoutListener(BlinkLayout blinkLayout) {
        this.blinkLayout = blinkLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Runs only once, after the first layout pass
        blinkLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        blinkLayout.onLayoutReady();
    }

}
