/*
 * Receives the outcome of an asynchronous log post made through the log service SDK. On failure it
 * turns both the exception and the request into JSON with Gson and writes them to the debug log.
 * On success it does nothing beyond the null checks.
 */
package app.analytics;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class LogUploadCallback implements CompletedCallback<PostLogRequest, PostLogResult> {
    /**
     * 异步请求失败处理函数
     */
    @Override
    public void onFailure(PostLogRequest request, LogException exception) {
        // The Kotlin null check throws when its argument is null, so a null request or exception
        // ends the callback before anything is logged.
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
        }

        if (exception == null) {
            Intrinsics.checkNotNullParameter(exception, "exception");
        }

        Logger.d(new Gson().toJson(exception));
        Logger.d(new Gson().toJson(request));
    }

    /**
     * 异步请求成功处理函数
     */
    @Override
    public void onSuccess(PostLogRequest request, PostLogResult result) {
        // As in onFailure, a null argument makes the check throw; otherwise the success result is
        // ignored.
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
        }

        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "result");
        }

    }
}
