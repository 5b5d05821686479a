package com.js.uangcash.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.idr.danagampang.cockles.R;
import app.core.ApiClient;
import com.js.uangcash.TabActivity;
import app.analytics.LogReporter;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0016J\u0012\u0010\b\u001a\u00020\u00052\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014\u00a8\u0006\u000b", d2 = {"Lcom/js/uangcash/ui/activity/SettingActivity;",
        "Lcom/js/uangcash/ui/activity/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "onClick", "", "v",
        "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "app_apk_007_danagampangRelease"}, mv = {1, 1, 15})
public final class SettingActivity extends BaseActivity implements View.OnClickListener {
    public HashMap _$_findViewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) _$_findCachedViewById(R.id.btn_login_out)).setOnClickListener(this);
        LogReporter.instance.reportPage(1006, 0, 0, 0);
    }
    
    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btn_login_out) {
            CacheDoubleUtils cache = CacheDoubleUtils.getInstance();
            cache.remove("USER");
            ApiClient.getClient().reset();
            // close every open activity before restarting the main screen
            List activities = ActivityUtils.getActivityList();
            int size = activities.size();
            while (--size >= 0) {
                Activity activity = (Activity) activities.get(size);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
            try {
                startActivity(new Intent(this, TabActivity.class));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public SettingActivity() {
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
