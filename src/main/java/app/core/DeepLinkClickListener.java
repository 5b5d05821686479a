package app.core;

import android.view.View;

import app.analytics.SchemeNavigator;
import com.js.uangcash.MainActivity;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;


    @Override
    public final void onClick(View view) {
        SchemeNavigator.openWithSource(activity, "sampleapp://me/", "");
    }

    public DeepLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

}
