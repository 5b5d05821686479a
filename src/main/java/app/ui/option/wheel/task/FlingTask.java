/*
 * Timer step that animates a fling on the wheel, one tick per run. Each tick moves the scroll by a
 * hundredth of the speed and slows it by 20. Once the speed is low enough, it cancels the scroll
 * and signals the wheel's handler to settle on an item.
 */
package app.ui.option.wheel.task;

import android.os.Handler;

import com.js.uangcash.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {

  public final WheelView wheelView;
  public final float initialVelocity;

  // Integer.MAX_VALUE marks that the velocity has not been taken from initialVelocity yet
  public float velocity = Integer.MAX_VALUE;

  public FlingTask(WheelView wheelView, float initialVelocity) {
    this.wheelView = wheelView;
    this.initialVelocity = initialVelocity;
  }

  @Override
  public final void run() {
    final Handler handler;
    int message;
    if (velocity == Integer.MAX_VALUE) {
      // On the first run the speed is capped in either direction; for example, 3500 becomes 2000
      // and -5000 becomes -2000.
      if (Math.abs(initialVelocity) > 2000.0F) {
        if (initialVelocity > 0.0F) {
          velocity = 2000.0F;
        } else {
          velocity = -2000.0F;
        }
      } else {
        velocity = initialVelocity;
      }
    }

    int delta;
    float minY;
    float maxY;
    if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
      // Fling has slowed down enough: stop and let the wheel settle on an item
      wheelView.cancelScroll();
      handler = wheelView.getHandler();
      delta = 2000;
      message = delta;
      handler.sendEmptyMessage(message);
    } else {
      // The division truncates toward zero: a speed of 2000 moves 20 units, and a speed of 150
      // moves 1.
      delta = (int) (velocity / (float) 100);
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) delta);
      if (!wheelView.isCyclic()) {

        final float itemHeight = wheelView.getItemHeight();
        // Without cycling, the scroll is bounded by the first and last items relative to
        // initPosition; for example, initPosition 2 with 5 items of height 50 gives -100 and 100.
        minY = (-wheelView.getInitPosition()) * itemHeight;
        maxY = (-wheelView.getInitPosition() + wheelView.getItemsCount() - 1) * itemHeight;

        // Within a quarter item of an edge, that edge becomes the position before this tick, so
        // the clamp below can pull the wheel back there.
        if (wheelView.getTotalScrollY() - itemHeight * .25 < minY) {
          minY = wheelView.getTotalScrollY() + delta;
        } else if (wheelView.getTotalScrollY() + itemHeight * .25 > maxY) {
          maxY = wheelView.getTotalScrollY() + delta;
        }

        // Bounce back when the list end is passed
        if (wheelView.getTotalScrollY() <= minY) {
          // After a clamp the speed is set to 40 and then cut to 20 below, so the next run ends
          // the fling.
          velocity = 40.0F;
          wheelView.setTotalScrollY((int) minY);
        } else if (wheelView.getTotalScrollY() >= maxY) {
          wheelView.setTotalScrollY((int) maxY);
          velocity = -40.0F;
        }
      }

      if (velocity < 0.0F) {
        velocity += 20.0F;
      } else {
        velocity -= 20.0F;
      }

      handler = wheelView.getHandler();
      delta = 1000;
      message = delta;
      handler.sendEmptyMessage(message);
    }

  }
}
