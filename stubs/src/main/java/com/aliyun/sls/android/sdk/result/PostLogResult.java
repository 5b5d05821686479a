/*
 * Stand-in for the log service SDK's PostLogResult (aliyun-log-android-sdk 2.x, not served): the
 * service's answer to a post.
 */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
    public final int statusCode;
    public final String requestId;

    public PostLogResult(int statusCode, String requestId) {
        this.statusCode = statusCode;
        this.requestId = requestId;
    }
}
