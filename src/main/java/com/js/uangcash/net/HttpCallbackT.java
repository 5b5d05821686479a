package com.js.uangcash.net;

import app.dialog.AppUtils;

import d.h.c.p;
import d.k.a.e_2;

import n.E;
import n.b_2;
import n.d_2;

/**
 * 网络请求回调结果封装处理
 * 请求成功,但并不是规定的通用实体定义字段格式
 *请求成功,解析成功

 *网络异常
 */

public abstract class HttpCallbackT<T> implements d_2<T> {

    /**
     * The body is passed on without checking any code field, unlike HttpCallback.
     */
    @Override
    public void onResponse(b_2<T> call, E<T> response) {

        // Called on every outcome, so the loading indicator closes for both success and failure.
        AppUtils.dismissLoading();
        String  resultMsg = "";
        if (null != response.b){//has body
            p gson = new p();
             resultMsg += gson.a(response.b);
            e_2.a.a(resultMsg);

            onHttpResponse(call,response);
        }else {
            response.a();
            if (response.c != null){
                try {
                    String errMsg = response.c.o();
                    resultMsg +=("error body:" + errMsg);
                    e_2.a.a((Object) resultMsg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            resultMsg =("body:null,message:" + response.a());
            e_2.a.a((Object) resultMsg);
            // A null body is turned into a failure, so subclasses handle it on the same path as a
            // transport error.
            onHttpFailure(call,new Throwable("body is null,"));
        }


    }

    @Override
    public void onFailure(b_2<T> call, Throwable t) {
        AppUtils.dismissLoading();
        String resultMsg = "(throw)" + t.getMessage() ;
        resultMsg = ("throwable:" + t.getMessage());
        e_2.a.a((Object) resultMsg);
        onHttpFailure(call, t);
    }

    /**
     * No-op by default. Override it to handle failures.
     */
    public void onHttpFailure(b_2<T> call, Throwable t){

    }

    public abstract void onHttpResponse(b_2<T> call, E<T> response);

}
