/*
 * Handles Retrofit replies whose body is not the ResponseEntity wrapper. Any non-null body is
 * logged as Gson JSON and passed to onHttpResponse without a code check, and a null body or a
 * transport failure goes to onHttpFailure. Both paths first dismiss the loading indicator.
 */
package com.js.uangcash.net;

import app.dialog.AppUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调结果封装处理
 * 请求成功,但并不是规定的通用实体定义字段格式
 *请求成功,解析成功

 *网络异常
 */

public abstract class HttpCallbackT<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // The indicator is dismissed before either hook runs, so a hook that shows loading again
        // is not undone here.
        AppUtils.dismissLoading();
        String  resultMsg = "";
        if (null != response.body()){//has body
            Gson gson = new Gson();
             resultMsg += gson.toJson(response.body());
            Logger.d(resultMsg);

            onHttpResponse(call,response);
        }else {
            response.message();
            if (response.errorBody() != null){
                try {
                    String errMsg = response.errorBody().string();
                    resultMsg +=("error body:" + errMsg);
                    Logger.d((Object) resultMsg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // This overwrites resultMsg; if the error body could be read, it was already logged
            // above.
            resultMsg =("body:null,message:" + response.message());
            Logger.d((Object) resultMsg);
            onHttpFailure(call,new Throwable("body is null,"));
        }


    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        AppUtils.dismissLoading();
        String resultMsg = "(throw)" + t.getMessage() ;
        resultMsg = ("throwable:" + t.getMessage());
        Logger.d((Object) resultMsg);
        onHttpFailure(call, t);
    }

    public void onHttpFailure(Call<T> call, Throwable t){

    }

    public abstract void onHttpResponse(Call<T> call, Response<T> response);

}
