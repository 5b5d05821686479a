package com.js.uangcash.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.App;
import com.js.uangcash.TabActivity;
import app.analytics.LogReporter;
import app.analytics.SchemeNavigator;
import com.js.uangcash.entity.AdEntity;
import com.js.uangcash.event.image.ImageTransition;

import app.ui.listeners.SplashAdListener;
import app.ui.listeners.SplashDelayThread;
import app.ui.listeners.SplashHandler;
import app.ui.listeners.SplashPermissionConsumer;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Metadata;

import java.util.HashMap;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0012\u0010\u0010\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\u0006\u0010\u0013\u001a\u00020\rR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0014", d2 = {"Lcom/js/uangcash/ui/activity/SplashActivity;",
        "Lcom/js/uangcash/ui/activity/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "handler",
        "Landroid/os/Handler;", "thread", "Ljava/lang/Thread;", "getThread", "()Ljava/lang/Thread;", "setThread",
        "(Ljava/lang/Thread;)V", "onClick", "", "v", "Landroid/view/View;", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "openMain", "app_apk_007_danagampangRelease"}, mv = {1, 1, 15})
@SuppressLint("MissingPermission")
public final class SplashActivity extends BaseActivity implements View.OnClickListener {
    public Thread thread = new SplashDelayThread(this);
    public Handler handler = new SplashHandler(this);
    public HashMap _$_findViewCache;
    
    public final Thread getThread() {
        return thread;
    }
    
    public static final Handler handlerOf(SplashActivity activity) {
        return activity.handler;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((TextView) _$_findCachedViewById(R.id.btn_open_home)).setOnClickListener(this);
        d.l.a.f_2 rxPermissions = new d.l.a.f_2(this);
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        rxPermissions.request(permissions).subscribe(new SplashPermissionConsumer(this));
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(App.getInstance().getApplicationContext()).load(ImageTransition.SPLASH).listener(new SplashAdListener(this)).apply(options)
                .into((ImageView) _$_findCachedViewById(R.id.ad_splash));
    }
    
    public final void openMain() {
        try {
            startActivity(new Intent(this, TabActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        int action;
        Integer adId;
        if (viewId == null || viewId.intValue() != R.id.btn_open_home) {
            if (viewId == null || viewId.intValue() != R.id.ad_splash) {
                return;
            }
            try {
                thread.interrupt();
            } catch (Exception e) {
                // ignored
            }
            openMain();
            AdEntity ad = (AdEntity) CacheDoubleUtils.getInstance().getSerializable("SPLASH_AD");
            String schemeUrl = ad != null ? ad.getScheme_url() : null;
            AdEntity sourceAd = (AdEntity) CacheDoubleUtils.getInstance().getSerializable("SPLASH_AD");
            SchemeNavigator.openWithSource(this, schemeUrl,
                    "1004.1.0." + (sourceAd != null ? Integer.valueOf(sourceAd.getId()) : null));
            action = 1;
            AdEntity reportAd = (AdEntity) CacheDoubleUtils.getInstance().getSerializable("SPLASH_AD");
            adId = reportAd != null ? Integer.valueOf(reportAd.getId()) : null;
        } else {
            thread.interrupt();
            openMain();
            action = 2;
            AdEntity ad = (AdEntity) CacheDoubleUtils.getInstance().getSerializable("SPLASH_AD");
            adId = ad != null ? Integer.valueOf(ad.getId()) : null;
        }
        LogReporter.instance.reportPage(1004, action, adId != null ? adId.intValue() : 0, 0);
    }
    
    public SplashActivity() {
        super();
    }
    
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
