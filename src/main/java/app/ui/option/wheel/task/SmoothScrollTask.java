/*
 * Timer step that moves the wheel by a tenth of the remaining distance per run, with at least one
 * unit per run. When one unit or less remains, it reports the settled item through message 3000.
 */
package app.ui.option.wheel.task;

import com.js.uangcash.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {

  public final WheelView wheelView;

  public int initialVelocity;

  public int velocity;
  public int step;

  public SmoothScrollTask(WheelView wheelView, int initialVelocity) {
    this.wheelView = wheelView;

    this.initialVelocity = initialVelocity;

    // Integer.MAX_VALUE marks that the velocity has not been taken from initialVelocity yet
    this.velocity = Integer.MAX_VALUE;
    this.step = 0;
  }

  @Override
  public final void run() {
    if (velocity == Integer.MAX_VALUE) {
      this.velocity = initialVelocity;
    }

    // velocity works as the remaining distance; for example, 25 moves by 2, 2, 2 and then 1 per
    // run until 1 remains, 24 units in all.
    step = (int) (velocity * 0.1F);

    if (step == 0) {
      if (velocity < 0) {
        step = -1;
      } else {
        step = 1;
      }
    }

    if (Math.abs(velocity) <= 1) {
      wheelView.cancelScroll();
      wheelView.getHandler().sendEmptyMessage(3000);
    } else {

      wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

      if (!wheelView.isCyclic()) {
        final float itemHeight = wheelView.getItemHeight();
        final float minY = (-wheelView.getInitPosition()) * itemHeight;
        final float maxY = (-wheelView.getInitPosition() + wheelView.getItemsCount() - 1)
            * itemHeight;

        // Reaching either end undoes this step and ends the scroll at once.
        if (wheelView.getTotalScrollY() <= minY || wheelView.getTotalScrollY() >= maxY) {
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
          wheelView.cancelScroll();
          wheelView.getHandler().sendEmptyMessage(3000);
          return;
        }
      }

      // Each completed step asks the wheel's handler for a redraw.
      wheelView.getHandler().sendEmptyMessage(1000);
      velocity -= step;
    }

  }
}
