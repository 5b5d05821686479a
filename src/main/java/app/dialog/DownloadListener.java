/*
 * Download callbacks for DownloadDialog, extending d.f.a.e_2. The four-argument a logs the path,
 * the URL and the current file size. It opens the file only when the throwable's message contains
 * "Download successful". onProgress turns byte counts into a whole-number percentage and posts it
 * to the dialog's handler. The six-argument a only logs the MIME type and URL.
 */
package app.dialog;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import app.core.AppConfig;

import d.f.a.q;

import kotlin.text.StringsKt;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListener extends d.f.a.e_2 {
    public final DownloadDialog dialog;

    @Override
    public boolean a(Throwable throwable, Uri path, String url, q extras) {
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");

            throw null;
        }
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");

            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");

            throw null;
        }
        if (extras == null) {
            Intrinsics.checkNotNullParameter(extras, "extra");

            throw null;
        }
        // File.length() returns 0 when nothing exists at the path.
        Log.i(AppConfig.instance.getAppId()," path:" + path + " url:" + url + " length:" + new File(path.getPath()).length());
        Log.i(AppConfig.instance.getAppId()," throwable:" + throwable.getMessage());
        String message;
        // A null message skips opening, and the match is case-sensitive because ignoreCase is
        // false.
        if (throwable.getMessage() != null) {
            String message2 = throwable.getMessage();
            message = String.valueOf(message2);
            if (StringsKt.contains(message, "Download successful", false)) {
                dialog.openFile(new File(path.getPath()));
            }
        }
        // Returns true whether or not the file was opened.
        return true;
    }
    @Override
    public void onProgress(String url, long downloaded, long total, long elapsed) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");

            throw null;
        }
        // For example, 512 of 2048 bytes gives 0.25 * 100 = 25; the float cast avoids integer
        // division, which would give 0 until the download is complete. If total is 0, the result
        // is Infinity, which casts to Integer.MAX_VALUE, or NaN for 0/0, which casts to 0.
        int progress = (int)(downloaded / (float)total * 100);
        Log.i(AppConfig.instance.getAppId()," progress:" + progress + " url:" + url);
        Message obtain = Message.obtain();
        // The percentage travels in the what field; Message.obtain reuses pooled messages.
        obtain.what = progress;
        obtain.obj = "AAAA";
        dialog.handler.sendMessage(obtain);
    }
    @Override
    public void a(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, q extras) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");

            throw null;
        }
        if (mimetype == null) {
            Intrinsics.checkNotNullParameter(mimetype, "mimetype");

            throw null;
        }
        if (extras == null) {
            Intrinsics.checkNotNullParameter(extras, "extra");

            throw null;
        }
        Log.i(AppConfig.instance.getAppId(),  " minetype:" + mimetype + ",url:" + url);
    }
    public DownloadListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }
}
