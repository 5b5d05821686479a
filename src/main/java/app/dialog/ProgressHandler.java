/*
 * Runs on the looper of the thread that built it and moves the download dialog's bar to each
 * message's what value, as a percent.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;

import cn.bingoogolapple.progressbar.BGAProgressBar;

/**
 * Moves the download dialog's bar to the percent DownloadListener sends as msg.what.
 */
public final class ProgressHandler extends Handler {
    public final DownloadDialog dialog;

    public ProgressHandler(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BGAProgressBar progressBar = DownloadDialog.progressBarOf(dialog);
        // If the bar lookup gives null, the message is dropped.
        if (progressBar != null) {
            progressBar.setProgress(msg.what);
        }
    }
}
