/*
 * Stand-in for AgentWeb's AgentWebConfig (AgentWeb 4.0 is not served): turns on debug logging and
 * WebView debugging.
 */
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void debug() {
        LogUtils.debug = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
