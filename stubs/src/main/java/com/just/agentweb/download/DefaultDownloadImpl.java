package com.just.agentweb.download;

import android.app.Activity;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.just.agentweb.AgentWebUtils;

import java.io.File;

import d.f.a.q;

/**
 * Stand-in for AgentWeb's download module (not served): DefaultDownloadImpl, the web view's
 * DownloadListener. A download the page starts goes to the DownloadListenerAdapter's onStart and,
 * unless it takes it over, to the downloader (d.f.a) into the app's external cache folder; a
 * downloaded file whose result the adapter leaves unhandled is opened when the Extra says autoOpen.
 */
public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;
    private final DownloadListenerAdapter listener;

    public DefaultDownloadImpl(Activity activity, DownloadListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AgentWebDownloader.Extra extra = new AgentWebDownloader.Extra(activity);
        extra.g = url;
        if (listener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        extra.a(new File(activity.getExternalCacheDir(), URLUtil.guessFileName(url, contentDisposition, mimetype)));
        Service service = new Service();
        extra.u_2 = service;
        extra.v = service;
        listener.onBindService(url, service);
        d.f.a.c_2.a.a(extra);
    }

    /** One running download: hands the downloader's progress and result on to the listener. */
    private final class Service extends d.f.a.e_2 implements DownloadingService {
        @Override
        public void onProgress(String url, long downloaded, long length, long usedTime) {
            listener.onProgress(url, downloaded, length, usedTime);
        }

        @Override
        public boolean a(Throwable throwable, Uri path, String url, q extra) {
            boolean handled = listener.onResult(path.getPath(), url, throwable);
            if (!handled && ((AgentWebDownloader.Extra) extra).autoOpen
                    && String.valueOf(throwable.getMessage()).contains("Download successful")) {
                activity.startActivity(AgentWebUtils.getCommonFileIntentCompat(activity, new File(path.getPath())));
            }
            listener.onUnbindService(url, this);
            return handled;
        }
    }
}
