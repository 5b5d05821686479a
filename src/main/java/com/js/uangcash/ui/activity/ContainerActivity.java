package com.js.uangcash.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.idr.danagampang.cockles.R;
import app.analytics.LogReporter;
import com.js.uangcash.ui.rfast.HomeFragment;
import com.js.uangcash.ui.home.MeFragment;
import app.home.ProductsFragment;

import com.orhanobut.logger.Logger;

import kotlin.Metadata;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0012\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u0011", d2 = {"Lcom/js/uangcash/ui/activity/ContainerActivity;",
        "Lcom/js/uangcash/ui/activity/BaseActivity;", "()V", "currentFragment", "Landroidx/fragment/app/Fragment;",
        "getCurrentFragment", "()Landroidx/fragment/app/Fragment;", "setCurrentFragment",
        "(Landroidx/fragment/app/Fragment;)V", "getFragment", "", "pageCode", "", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "Companion", "app_apk_007_danagampangRelease"}, mv = {1, 1, 15})
public final class ContainerActivity extends BaseActivity {
    public static final String pageCodeKey = "PAGE_CODE";
    public Fragment currentFragment;

    public static final String getPageCodeKey() {
        return pageCodeKey;
    }

    public static final int getDefaultPageCode() {
        return 1004;
    }

    public final void selectFragment(int pageCode) {
        if (pageCode == 1001) {
            // the tags page is the products page, which shows the product tags as tabs
            currentFragment = new ProductsFragment();
        } else if (pageCode == 1002) {
            currentFragment = new MeFragment();
        } else if (pageCode == 1003) {
            currentFragment = new ProductsFragment();
        } else if (pageCode == 1004) {
            currentFragment = new HomeFragment();
            LogReporter.instance.reportPage(1005, 0, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Intent intent = getIntent();
        Uri data = intent.getData();
        String host = data != null ? data.getHost() : null;
        String path = data != null ? data.getPath() : null;
        Logger.d("data:" + data + " host:" + host + " path:" + path);
        // a deep link host selects the page, otherwise the page code extra does
        if (host != null) {
            switch (host) {
                case "tags":
                    selectFragment(1001);
                    LogReporter.instance.reportPage(1002, 0, 0, 0);
                    break;
                case "me":
                    selectFragment(1002);
                    LogReporter.instance.reportPage(1003, 0, 0, 0);
                    break;
                case "products":
                    selectFragment(1003);
                    break;
                default:
                    selectFragment(getIntent().getIntExtra(pageCodeKey, -1));
                    break;
            }
        } else {
            selectFragment(getIntent().getIntExtra(pageCodeKey, -1));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container_layout, currentFragment);
        transaction.commit();
    }

    public ContainerActivity() {
        super();
    }
}
