package com.js.uangcash.net;

import com.js.uangcash.entity.ResponseEntity;
import com.js.uangcash.event.BusProvider;
import com.js.uangcash.event.ToastEvent;

import d.k.a.e_2;

import n.E;
import n.b_2;
import n.d_2;

/**
 * 网络请求回调结果封装处理
 * 请求成功,解析成功数据与异常
 * 网络异常
 */

public abstract class HttpCallback<T> implements d_2<ResponseEntity<T>> {

    /**
     * Only code 0 reaches onHttpResponse. Any other code is logged and shown as a toast, and the
     * subclass is never called.
     */
    @Override
    public void onResponse(b_2<ResponseEntity<T>> call, E<ResponseEntity<T>> response) {
        String resultMsg = "";
        if (null != response.b){//has body

            if (response.b.getCode() == 0) {
                onHttpResponse(call,response);
            }else{
                resultMsg +=("msg:" + response.b.getMsg() + ",code:" + response.b.getCode());
                e_2.a.a((Object) resultMsg);
                String resultT = ""+ response.b.getMsg();
                ToastEvent toastEvent = new ToastEvent(resultT);
                BusProvider.bus.post(toastEvent);
            }

        }else {
            // no body: the error body is read without further handling
            response.a();
            // With no body, neither onHttpResponse nor onHttpFailure runs.
            if (response.c != null){
                try {
                    response.c.o();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public void onFailure(b_2<ResponseEntity<T>> call, Throwable t) {
        String resultMsg = "(throw)" + t.getMessage() ;
        onHttpFailure(call, t);
    }

    /**
     * No-op by default. Override it to react to transport failures.
     */
    public void onHttpFailure(b_2<ResponseEntity<T>> call, Throwable t){

    }

    public abstract void onHttpResponse(b_2<ResponseEntity<T>> call, E<ResponseEntity<T>> response);

}
