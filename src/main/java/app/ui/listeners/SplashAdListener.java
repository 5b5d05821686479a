/*
 * Reacts to the splash ad image load result. On failure it logs the error and removes the ad
 * view's click listener, so a tap does nothing. On success it makes the activity the click handler
 * and, if a splash ad entry is cached, sends an scm report. Both callbacks return false, so the
 * image library still delivers the result to its target as usual.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.ImageView;

import com.js.uangcash.entity.AdEntity;
import com.js.uangcash.ui.activity.SplashActivity;

import app.core.AppConfig;
import app.core.ViewIds;
import app.analytics.LogReporter;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListener implements RequestListener<Drawable> {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null model or target throws before anything is logged.
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        if (target == null) {
            Intrinsics.checkNotNullParameter(target, "target");
            throw null;
        }
        Log.e(AppConfig.instance.getAppId(),"闪屏页广告加载失败");
        Log.e(AppConfig.instance.getAppId(),"msg:"+ (e != null ? e.getMessage() : null)+",isFirstResource:"+isFirstResource);
        ((ImageView)activity._$_findCachedViewById( ViewIds.ad_splash)).setOnClickListener(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Every argument except isFirstResource must be non-null, or the listener is never
        // attached and no report goes out.
        if (resource == null) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            throw null;
        }
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        if (target == null) {
            Intrinsics.checkNotNullParameter(target, "target");
            throw null;
        }
        if (dataSource == null) {
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            throw null;
        }
        Log.i(AppConfig.instance.getAppId(),"闪屏页广告加载成功"+",dataSource:"+dataSource+",isFirstResource:"+isFirstResource);
        ((ImageView) activity._$_findCachedViewById( ViewIds.ad_splash)).setOnClickListener(activity);
        // The ad id comes from the cached SPLASH_AD entry. When it is absent, no report is sent.
        AdEntity adv = (AdEntity) CacheDoubleUtils.getInstance().getSerializable("SPLASH_AD");
        if (adv != null) {
            // Example: id 8 gives 1004.1.0.8, which reportScm splits into pager 1004, position 1,
            // service 0 and item 8.
            String scm = "1004.1.0." + adv.getId();
            LogReporter.instance.reportScm(scm, 0);
        }
        return false;
    }
}
