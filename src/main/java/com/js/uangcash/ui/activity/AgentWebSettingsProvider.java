/*
 * Settings for WebActivity's AgentWeb: it keeps the AgentWeb it is bound to and replaces the
 * download listener it gets with a DefaultDownloadImpl built on the activity and its listener
 * adapter.
 */
package com.js.uangcash.ui.activity;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.download.DefaultDownloadImpl;

import app.ui.option.BaseOptionSettings;

/**
 * WebActivity's web settings: the web page's downloads go to the activity's download listener
 * adapter.
 */
public final class AgentWebSettingsProvider extends BaseOptionSettings {
    public final WebActivity activity;
    public AgentWeb agentWeb;

    public AgentWebSettingsProvider(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public AbsAgentWebSettings setDownloader(WebView webView, DownloadListener downloadListener) {
        // The downloadListener argument is ignored; downloads go through the activity's adapter
        // instead.
        return super.setDownloader(webView,
                new DefaultDownloadImpl(activity, activity.getMDownloadListenerAdapter()));
    }
}
