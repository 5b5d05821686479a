package com.just.agentweb.download;

/**
 * Stand-in for AgentWeb's download module (not served): DownloadListenerAdapter, what hears of a
 * download a page starts (DefaultDownloadImpl), on the main thread. onStart may change the Extra and
 * returns true to take the download over; onBindService comes as the download starts, onProgress
 * while it runs, then onResult (true: the result is handled, so no auto open) and onUnbindService.
 */
public class DownloadListenerAdapter {
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
        return false;
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    public boolean onResult(String path, String url, Throwable throwable) {
        return false;
    }

    public void onBindService(String url, DownloadingService downloadingService) {
    }

    public void onUnbindService(String url, DownloadingService downloadingService) {
    }
}
