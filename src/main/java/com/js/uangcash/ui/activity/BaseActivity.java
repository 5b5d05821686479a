package com.js.uangcash.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. A subclass that sets its content view before its own onCreate
 * code runs (WebActivity) does it in onSetContentView, which is called with the class name.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetContentView(getClass().getSimpleName());
    }

    public void onSetContentView(String name) {
    }
}
