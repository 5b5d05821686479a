package app.analytics;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import i.d.b.i_2;

public final class LogUploadCallback implements CompletedCallback<PostLogRequest, PostLogResult> {
    /**
     * 异步请求失败处理函数
     */
    @Override
    public void onFailure(PostLogRequest request, LogException exception) {
        if (request == null) {
            i_2.a("request");
        }

        if (exception == null) {
            i_2.a("exception");
        }

        Logger.d(new Gson().toJson(exception));
        Logger.d(new Gson().toJson(request));
    }

    /**
     * 异步请求成功处理函数
     */
    @Override
    public void onSuccess(PostLogRequest request, PostLogResult result) {
        if (request == null) {
            i_2.a("request");
        }

        if (result == null) {
            i_2.a("result");
        }

    }
}
