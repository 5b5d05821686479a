/*
 * Reads both extras once in onCreate; without a title the default title stays, and without content
 * the text view is left empty.
 */
package com.js.uangcash.ui.activity;

import android.os.Bundle;
import androidx.core.text.HtmlCompat;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;

/**
 * A product's detail text (HTML) under its name, from the "title" and "content" extras.
 */
public final class DetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        // Legacy mode puts blank lines between block elements; null content clears the text
        // instead of being parsed.
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tv_content)).setText(
                content != null ? HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
    }
}
