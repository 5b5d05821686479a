package com.just.agentweb.download;

import android.content.Context;

/**
 * Stand-in for AgentWeb's download module (not served): AgentWebDownloader, here only the holder of
 * Extra.
 */
public interface AgentWebDownloader {

    /**
     * The settings of one download a page starts, which DownloadListenerAdapter.onStart may change.
     * It is the downloader's task (d.f.a), which carries them out; autoOpen opens the file when done.
     */
    class Extra extends d.f.a.i_2 {
        public boolean autoOpen;

        public Extra(Context context) {
            super(context);
        }

        public Extra setOpenBreakPointDownload(boolean openBreakPointDownload) {
            this.breakPoint = openBreakPointDownload;
            return this;
        }

        public Extra setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Extra setConnectTimeOut(int connectTimeOut) {
            this.connectTimeout = connectTimeOut;
            return this;
        }

        public Extra setBlockMaxTime(int blockMaxTime) {
            this.blockMaxTime = blockMaxTime;
            return this;
        }

        public Extra setDownloadTimeOut(long downloadTimeOut) {
            this.downloadTimeout = downloadTimeOut;
            return this;
        }

        public Extra setEnableIndicator(boolean enableIndicator) {
            this.C = enableIndicator;
            return this;
        }

        public Extra setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public Extra setForceDownload(boolean force) {
            this.a = force;
            return this;
        }
    }
}
