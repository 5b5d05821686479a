package com.js.uangcash.ui.activity;

import android.os.Bundle;

import com.idr.danagampang.cockles.R;

import app.home.ProductDetailFragment;

/**
 * Hosts a product's detail page. Opened by a product link, exampleapp://product_detail/<id>?source=...;
 * the fragment reads the id and the source from this activity's intent data.
 */
public final class ProductDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new ProductDetailFragment())
                    .commit();
        }
    }
}
