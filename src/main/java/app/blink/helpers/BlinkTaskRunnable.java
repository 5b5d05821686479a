/*
 * Binds a BlinkTask to its BlinkScheduler so the pair can be passed around as a Runnable; run
 * hands both to the static BlinkScheduler.runTask.
 */
package app.blink.helpers;

public class BlinkTaskRunnable implements Runnable {

  public final BlinkScheduler scheduler;
  public final BlinkScheduler.BlinkTask task;

  public BlinkTaskRunnable(BlinkScheduler scheduler, BlinkScheduler.BlinkTask task) {
    this.scheduler = scheduler;
    this.task = task;
  }

  @Override
  public void run() {
    BlinkScheduler.runTask(scheduler, task);
  }
}
