/*
 * Hosts a full-screen AgentWeb browser that opens a URL passed in by Intent and forwards the
 * activity's lifecycle and key events to it. onCreate picks the URL, builds the AgentWeb view
 * inside the layout container and loads the page at once. onPause, onResume and onDestroy call the
 * web lifecycle before the superclass, so AgentWeb pauses, resumes or is torn down along with the
 * screen. A download listener and a lazily built, reused alert dialog are kept as fields for the
 * download path to use.
 */
package com.js.uangcash.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.idr.danagampang.cockles.R;
import app.ui.listeners.WebDialogClickListener;
import app.ui.listeners.WebDownloadListener;
import app.ui.listeners.WebPageClient;
import app.ui.listeners.WebTitleChromeClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.download.DownloadingService;

public final class WebActivity extends BaseActivity {
    @Override
    public void onSetContentView(String name) {
        setContentView(R.layout.activity_app_bar);
    }

    public final String TAG = "WebActivity";
    public String url = "";
    public AgentWeb agentWeb;
    public final WebPageClient webViewClient =
            new WebPageClient();
    public final WebTitleChromeClient webChromeClient =
            new WebTitleChromeClient(this);

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "url" extra is the fallback address; when it is absent the field keeps its empty
        // default.
        String urlExtra = getIntent().getStringExtra("url");
        url = urlExtra != null ? urlExtra : url;
        setTitle(getIntent().getStringExtra("title"));

        try {
            String url = getIntent().getData().toString();
            this.url = url.replace(getIntent().getData().getScheme() + ":", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page is loaded by go(url) at the end of this chain, so the URL must be settled
        // before this point; the view fills the container_for_add layout.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(
                        (ViewGroup) findViewById(R.id.container_for_add),
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setAgentWebWebSettings(getSettings())//设置 AgentWebSettings。
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(com.just.agentweb.download.R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);

        // Turns on AgentWeb debug mode for every launch of this screen.
        AgentWebConfig.debug();
        getSupportActionBar().setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.drawable_primary_dark));
    }

    public final IAgentWebSettings<?> getSettings() {
        return new AgentWebSettingsProvider(this);
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first (for example, back inside its page history); the activity's
        // default handling runs only when AgentWeb does not consume it.
        return agentWeb.handleKeyEvent(
                keyCode,
                event
        ) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Built with this activity so the download callbacks can reach it, for example to show the
     * failure dialog.
     */
    public DownloadListenerAdapter mDownloadListenerAdapter =
            new WebDownloadListener(this);

    public final DownloadListenerAdapter getMDownloadListenerAdapter() {
        return mDownloadListenerAdapter;
    }

    // 下载失败时弹窗提示
    public static final void showDialog(WebActivity activity) {
        // The dialog is built only on the first call and cached in the field, so later failures
        // show the same instance instead of stacking new dialogs.
        if (activity.mAlertDialog == null) {
            activity.mAlertDialog = new AlertDialog.Builder(activity)
                    .setMessage("Download failed!")
                    .setTitle("Tips")
                    .setPositiveButton("Ok", new WebDialogClickListener(activity))
                    .create();
        }
        AlertDialog dialog = activity.mAlertDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    // 传入的 DownloadingService 不会被保存
    public final void setMDownloadingService(DownloadingService service) {}

    /**
     * Stays null until showDialog first runs.
     */
    public AlertDialog mAlertDialog;
}
