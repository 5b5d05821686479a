package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * The common answer wrapper: code 0 is success, otherwise msg says why.
 */
public class ResponseEntity<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
