/*
 * The main activity puts a home fragment in the tab content area, opens ContainerActivity with
 * page code 1003 from the products tab, and passes the me tab to a DeepLinkClickListener.
 */
package com.js.uangcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.ui.activity.BaseActivity;
import com.js.uangcash.ui.activity.ContainerActivity;
import com.js.uangcash.ui.rfast.HomeFragment11x;

import app.core.DeepLinkClickListener;

/**
 * The main screen: the home page, with the way to the products page and to the "me" page.
 */
public final class TabActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        findViewById(R.id.tab_products).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(new DeepLinkClickListener(this));
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the home fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tab_content, new HomeFragment11x())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, ContainerActivity.class)
                .putExtra(ContainerActivity.getPageCodeKey(), 1003));
    }
}
