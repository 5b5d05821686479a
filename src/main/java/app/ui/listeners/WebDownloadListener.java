/*
 * Configures and follows file downloads started from the web page. onStart requests resumable,
 * forced, auto-opening downloads. onBindService shows a loading dialog whose dismissal finishes
 * the activity, and onUnbindService clears the stored service. onResult finishes the activity on
 * success or on two specific failure messages, and otherwise shows the activity's dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.util.Log;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.ui.activity.WebActivity;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.download.DownloadingService;

import app.dialog.AppUtils;
import app.dialog.LoadingDialog;
import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener extends DownloadListenerAdapter {
    public final WebActivity activity;

    public WebDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
        if (extra == null) {
            Intrinsics.checkNotNullParameter(extra, "extra");
            throw null;
        }
        // Connect timeout is 30000 ms, and the block time is 10 * 60 * 1000 = 600000 ms, ten
        // minutes. The overall download timeout is Long.MAX_VALUE.
        extra.setOpenBreakPointDownload(true)
                .setIcon(R.drawable.ic_file_download_black_24dp)
                .setConnectTimeOut(30000)
                .setBlockMaxTime(10 * 60 * 1000)
                .setDownloadTimeOut(Long.MAX_VALUE)
                .setEnableIndicator(true)
                .setAutoOpen(true)
                .setForceDownload(true);
        return false;
    }

    @Override
    public void onProgress(String url, long loaded, long length, long downloadingService) {
        // Example: 512 of 2048 bytes gives 0.25, logged as 25. A zero length gives Infinity or
        // NaN, which cast to Integer.MAX_VALUE or 0.
        int mProgress = (int) ((loaded / (float) length) * 100);
        Log.d(activity.getTAG(), "onProgress:" + mProgress);
    }

    @Override
    public boolean onResult(String path, String url, Throwable throwable) {
        if (throwable != null) {
            Log.d(activity.getTAG(), String.valueOf(throwable.getMessage()));
            String msg = throwable.getMessage();
            // A failure without a message also shows the dialog instead of finishing.
            if (msg == null) {
                WebActivity.showDialog(activity);
                return false;
            }
            // 这两种结果不弹窗，直接关闭页面
            switch (msg.hashCode()) {
                case 1319483664:
                    if (msg.equals("Download failed ， cause:Download successful . ")) {
                        break;
                    }
                    WebActivity.showDialog(activity);
                    return false;
                case 75221004:
                    if (msg.equals("Download failed ， cause:Shutdown . ")) {
                        break;
                    }
                    WebActivity.showDialog(activity);
                    return false;
                default:
                    WebActivity.showDialog(activity);
                    return false;
            }
        } else {
            // Success only logs, then falls through to finish the activity.
            Log.d(activity.getTAG(), "url:" + url);
            Log.d(activity.getTAG(), "path:" + path);
        }
        activity.finish();
        return false;
    }

    @Override
    public void onBindService(String url, DownloadingService downloadingService) {
        activity.setMDownloadingService(downloadingService);
        Logger.d("onBindService:" + url + "  DownloadingService:" + downloadingService);
        DialogDismissListener dismissListener = new DialogDismissListener(this);
        // Any loading dialog already held in AppUtils is dismissed and replaced, so one instance
        // is kept there.
        Dialog dialog = AppUtils.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            AppUtils.loadingDialog = null;
        }
        AppUtils.loadingDialog = new LoadingDialog(activity);
        // Whenever this dialog is dismissed, the activity finishes.
        AppUtils.loadingDialog.setOnDismissListener(dismissListener);
        AppUtils.loadingDialog.show();
    }

    @Override
    public void onUnbindService(String url, DownloadingService downloadingService) {
        activity.setMDownloadingService(null);
        Logger.d("onUnbindService:" + url);
        AppUtils.dismissLoading();
    }
}
