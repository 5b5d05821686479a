/*
 * Stand-in for AgentWeb's DefaultWebClient (AgentWeb 4.0 is not served): the WebViewClient
 * AgentWeb puts in front of the app's client. It shows the progress indicator while a page
 * loads, the error page when the main frame fails, and handles links in schemes other than
 * http(s): it opens them in another app as OpenOtherPageWays says, and swallows those no app
 * handles when unknown links are intercepted.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final AgentWeb agentWeb;
    private final WebViewClient delegate;

    DefaultWebClient(AgentWeb agentWeb, WebViewClient delegate) {
        this.agentWeb = agentWeb;
        this.delegate = delegate != null ? delegate : new WebViewClient();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }
        final Activity activity = agentWeb.activity;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return agentWeb.interceptUnknownUrl || delegate.shouldOverrideUrlLoading(view, request);
        }
        if (agentWeb.openOtherPageWays == OpenOtherPageWays.DERECT) {
            activity.startActivity(intent);
        } else if (agentWeb.openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        agentWeb.showIndicator(true);
        agentWeb.showError(false);
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agentWeb.showIndicator(false);
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            agentWeb.showError(true);
        }
        delegate.onReceivedError(view, request, error);
    }
}
