/*
 * Gesture listener that forwards only the vertical fling speed to the wheel and ignores the
 * horizontal speed; returning true marks the fling as consumed.
 */
package app.ui.option.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.js.uangcash.widget.wheelview.view.WheelView;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

  public final WheelView wheelView;

  public FlingListener(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    wheelView.fling(velocityY);
    return true;
  }
}
