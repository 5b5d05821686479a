package app.ui.listeners;

import android.util.Log;
import android.widget.ImageView;

import com.js.uangcash.entity.AdEntity;
import com.js.uangcash.ui.activity.SplashActivity;

import app.core.AppConfig;
import app.core.ViewIds;
import app.analytics.LogReporter;
import d.b.a.b.f_2;
import d.c.a.d.DataSource;
import d.c.a.d.b.GlideException;
import d.c.a.h.RequestListener;
import d.c.a.h.a.Target;
import i.d.b.Intrinsics;

/**
 * Makes the splash ad image clickable only when it loads.
 */
public final class SplashAdListener implements RequestListener<Object> {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (model == null) {
            Intrinsics.a("model");
            throw null;
        }
        if (target == null) {
            Intrinsics.a("target");
            throw null;
        }
        // On failure the click listener is removed, so tapping the blank ad does nothing.
        Log.e(AppConfig.instance.getAppId(),"闪屏页广告加载失败");
        Log.e(AppConfig.instance.getAppId(),"msg:"+ (e != null ? e.getMessage() : null)+",isFirstResource:"+isFirstResource);
        ((ImageView)activity.findCachedView( ViewIds.ad_splash)).setOnClickListener(null);
        // Returning false lets the target handle the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (resource == null) {
            Intrinsics.a("resource");
            throw null;
        }
        if (model == null) {
            Intrinsics.a("model");
            throw null;
        }
        if (target == null) {
            Intrinsics.a("target");
            throw null;
        }
        if (dataSource == null) {
            Intrinsics.a("dataSource");
            throw null;
        }
        Log.i(AppConfig.instance.getAppId(),"闪屏页广告加载成功"+",dataSource:"+dataSource+",isFirstResource:"+isFirstResource);
        ((ImageView) activity.findCachedView( ViewIds.ad_splash)).setOnClickListener(activity);
        AdEntity adv = (AdEntity) f_2.a().a("SPLASH_AD");
        // Nothing is reported when no SPLASH_AD entry is stored.
        if (adv != null) {
            // reportScm reads this as pager 1004, position 1, service 0 and the ad id as item, so
            // id 12 gives "1004.1.0.12".
            String scm = "1004.1.0." + adv.getId();
            LogReporter.instance.reportScm(scm, 0);
        }
        return false;
    }
}
