package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * The signed-in user, cached under "USER"; the token is sent in the auth header.
 */
public class UserData implements Serializable {

    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
