/*
 * Saves the ad first, then fetches its image asynchronously, so when the cached ad is read the
 * image file may still be missing or older.
 */
package com.js.uangcash.ad.splash;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.js.uangcash.entity.AdEntity;
import com.js.uangcash.event.image.ImageTransition;

import java.io.File;

/**
 * Keeps the splash ad of the home response for the next launch: the ad under "SPLASH_AD" and its
 * image, once downloaded, in ImageTransition.SPLASH.
 */
public final class SplashHelper {
    private SplashHelper() {
    }

    public static void show(AdEntity splash) {
        // Saved even when the ad has no image, so the cache holds the latest ad either way.
        CacheDoubleUtils.getInstance().put("SPLASH_AD", splash);
        if (TextUtils.isEmpty(splash.getImages())) {
            return;
        }
        // Uses the application context so the download is not tied to a screen's lifecycle; the
        // file comes back later in the callback below.
        Glide.with(Utils.getApp()).downloadOnly().load(splash.getImages()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                FileUtils.copy(resource, ImageTransition.SPLASH);
            }

            // Nothing to release here, because onResourceReady has already copied the file out.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
