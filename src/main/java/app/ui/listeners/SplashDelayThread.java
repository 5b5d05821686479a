/*
 * Waits three seconds off the main thread, then sends message 0 to the splash activity's handler.
 * An interrupt during the wait cancels the message.
 */
package app.ui.listeners;

import com.js.uangcash.ui.activity.SplashActivity;

public final class SplashDelayThread extends Thread {
    public final SplashActivity activity;

    public SplashDelayThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            SplashActivity.handlerOf(activity).sendEmptyMessage(0);
        } catch (InterruptedException e) {
            // ignored
        }
    }
}
