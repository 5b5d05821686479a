/*
 * Opens the main screen for any message it receives, whatever its code, on the thread whose looper
 * it is bound to.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.js.uangcash.ui.activity.SplashActivity;

public final class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.openMain();
    }
}
