/*
 * Forwards each click to the scheduler held by the given BlinkClickTarget, passing the clicked
 * view to its retry method.
 */
package app.blink.helpers;

import android.view.View;

public class BlinkClickListener implements View.OnClickListener {

  public final BlinkScheduler.BlinkClickTarget target;

  public BlinkClickListener(BlinkScheduler.BlinkClickTarget target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    BlinkScheduler.BlinkClickTarget clickTarget = target;
    clickTarget.scheduler.retry(v);
  }
}
