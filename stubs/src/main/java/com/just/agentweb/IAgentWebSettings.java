/*
 * Stand-in for AgentWeb's IAgentWebSettings (AgentWeb 4.0 is not served): the settings object
 * AgentWeb applies to its WebView.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
