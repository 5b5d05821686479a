package app.core;

import android.view.View;

import app.analytics.SchemeNavigator;
import com.js.uangcash.TabActivity;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final TabActivity activity;


    @Override
    public final void onClick(View view) {
        SchemeNavigator.openWithSource(activity, "sampleapp://me/", "");
    }

    public DeepLinkClickListener(TabActivity activity) {
        this.activity = activity;
    }

}
