/*
 * Turns Retrofit callbacks for replies wrapped in ResponseEntity into two hooks. A body with code
 * 0 goes to onHttpResponse, and a missing body or a transport failure goes to onHttpFailure. A
 * body with any other code is logged and its message is posted as a ToastEvent, so it reaches
 * neither hook.
 */
package com.js.uangcash.net;

import com.js.uangcash.entity.ResponseEntity;
import app.event.EventBus;
import app.event.ToastEvent;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调结果封装处理
 * 请求成功,解析成功数据与异常
 * 网络异常
 */

public abstract class HttpCallback<T> implements Callback<ResponseEntity<T>> {

    @Override
    public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
        String resultMsg = "";
        if (null != response.body()){//has body

            if (response.body().getCode() == 0) {
                onHttpResponse(call,response);
            }else{
                resultMsg +=("msg:" + response.body().getMsg() + ",code:" + response.body().getCode());
                Logger.d((Object) resultMsg);
                // Concatenation turns a null message into the text "null" instead of failing.
                String resultT = ""+ response.body().getMsg();
                ToastEvent toastEvent = new ToastEvent(resultT);
                EventBus.instance.post(toastEvent);
            }

        }else {
            // no body: the error body is read, then the failure path runs
            response.message();
            if (response.errorBody() != null){
                try {
                    // The error body is read and thrown away, so onHttpFailure gets only a generic
                    // Throwable.
                    response.errorBody().string();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            onHttpFailure(call, new Throwable("body is null,"));
        }


    }

    @Override
    public void onFailure(Call<ResponseEntity<T>> call, Throwable t) {
        String resultMsg = "(throw)" + t.getMessage() ;
        onHttpFailure(call, t);
    }

    /**
     * No-op by default. Override it to react to transport failures and answers without a body.
     */
    public void onHttpFailure(Call<ResponseEntity<T>> call, Throwable t){

    }

    /**
     * Called only for a body whose code is 0, so implementations can rely on that.
     */
    public abstract void onHttpResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response);

}
