/*
 * Copies each received page title into the action bar. It does so only when the activity's own
 * title is null or empty and a support action bar exists; otherwise the title is dropped.
 */
package app.ui.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.js.uangcash.ui.activity.WebActivity;

import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class WebTitleChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebTitleChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    // 页面没有标题时使用网页的标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.getTitle() == null || Intrinsics.areEqual("", activity.getTitle())) {
            ActionBar titleCallback = activity.getSupportActionBar();
            if (titleCallback != null) {
                titleCallback.setTitle(title);
            }
        }
    }
}
