/*
 * Keeps the running Application in a static field so getInstance and getContext work anywhere
 * after onCreate, then sets up utilcode and the API client.
 */
package com.js.uangcash;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import app.core.ApiClient;

/**
 * The application: sets up utilcode and the API client at start.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext throws a NullPointerException if it is called before this assignment runs.
        instance = this;
        Utils.init(this);
        ApiClient.getInstance().initService();
    }
}
