package com.js.uangcash.event.image;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where an ad image handed from one launch to the next is kept. SPLASH is the splash ad's image,
 * written by SplashHelper and shown by SplashActivity.
 */
public final class ImageTransition {
    public static final File SPLASH = new File(Utils.getApp().getFilesDir(), "splash_ad");

    private ImageTransition() {
    }
}
