/*
 * Stand-in for the log service SDK's CompletedCallback (aliyun-log-android-sdk 2.x, not served):
 * told how an asynchronous post ended.
 */
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

public interface CompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    void onFailure(Request request, LogException exception);
}
