/*
 * Stand-in for the log service SDK's ClientConfiguration (aliyun-log-android-sdk 2.x, not served):
 * the settings LOGClient reads when it posts.
 */
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    /** Kept for the caller; this stand-in keeps no offline cache of failed posts. */
    boolean cachable;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
