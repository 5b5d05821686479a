/*
 * Adds no behaviour, so the web view gets the default WebViewClient handling.
 */
package app.ui.listeners;

import android.webkit.WebViewClient;

public final class WebPageClient extends WebViewClient {

}
