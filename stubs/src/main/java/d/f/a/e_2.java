package d.f.a;

import android.net.Uri;

/**
 * Stand-in for the downloader library's DownloadListenerAdapter (not served), called on the main
 * thread: a(url, userAgent, contentDisposition, mimetype, length, extra) when the server answers,
 * onProgress while the file comes in, a(throwable, file, url, extra) at the end. The throwable's
 * message names the outcome: "Download failed ， cause:Download successful . " on success.
 */
public class e_2 {
    public void a(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, q extra) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean a(Throwable throwable, Uri path, String url, q extra) {
        return false;
    }
}
