/*
 * Handles the permission result for the splash screen. When granted, it reads the device
 * identifier, stores it in AppConfig, sends launch, install and event 1004 reports, then starts
 * the activity's delay thread. When refused, it sends the same three reports and closes the
 * activity.
 */
package app.ui.listeners;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.js.uangcash.ui.activity.SplashActivity;

import app.core.AppConfig;
import app.analytics.LogReporter;
import io.reactivex.functions.Consumer;

public final class SplashPermissionConsumer implements Consumer<Object> {
    public final SplashActivity activity;

    public SplashPermissionConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object it) {
        if ((Boolean) it) {
            TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService("phone");
            String deviceId;
            // From API 26 the IMEI is read, falling back to the MEID when the IMEI is empty, and
            // to an empty string when both are. Older versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= 26) {
                deviceId = telephonyManager.getImei();
                if (TextUtils.isEmpty(deviceId)) {
                    String meid = telephonyManager.getMeid();
                    deviceId = TextUtils.isEmpty(meid) ? "" : meid;
                }
            } else {
                deviceId = telephonyManager.getDeviceId();
            }
            // Stored before the reports so buildLog writes this id under device_id.
            AppConfig.instance.setDeviceId(deviceId);
            LogReporter.instance.reportLaunch();
            LogReporter.instance.reportInstall();
            LogReporter.instance.reportEvent(1004);
            activity.getThread().start();
        } else {
            LogReporter.instance.reportLaunch();
            LogReporter.instance.reportInstall();
            LogReporter.instance.reportEvent(1004);
            activity.finish();
        }
    }
}
