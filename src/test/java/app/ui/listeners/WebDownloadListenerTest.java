/*
 * Opens WebActivity on a page served by the local server and fires its WebView's download listener
 * directly, once for a file the server has and once for a missing one. The helper first checks
 * that the loading dialog is up. The tests then wait for the page to finish or for the result
 * dialog to appear.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.js.uangcash.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.dialog.AppUtils;
import app.dialog.LoadingDialog;
import testsupport.FileProviders;
import testsupport.TestServer;

/** A download the web page starts shows the loading dialog; a failure shows the result dialog, a success closes the page. */
@RunWith(RobolectricTestRunner.class)
public class WebDownloadListenerTest {
    /**
     * Each test instance starts the server and keeps its base URL, which the page and download
     * URLs are built on.
     */
    private final String base = TestServer.start().getBaseUrl();

    private WebActivity download(String path) {
        FileProviders.forgetFolders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", base + "pages/offer");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The arguments follow WebView's DownloadListener: URL, user agent, content disposition,
        // MIME type and content length.
        shadowOf(activity.agentWeb.getWebView()).getDownloadListener()
                .onDownloadStart(base + path, "agent", null, "application/vnd.android.package-archive", 8192);
        assertTrue(AppUtils.loadingDialog instanceof LoadingDialog && AppUtils.loadingDialog.isShowing());
        return activity;
    }

    @Test
    public void aFinishedDownloadClosesThePage() {
        WebActivity activity = download("files/offer.apk");
        TestServer.idleUntil(activity::isFinishing);
        // All 8192 bytes land in the external cache under the URL's last segment, and no result
        // dialog was created.
        assertEquals(8192, new File(activity.getExternalCacheDir(), "offer.apk").length());
        assertEquals(null, activity.mAlertDialog);
    }

    @Test
    public void aFailedDownloadShowsTheResultDialog() {
        WebActivity activity = download("missing/offer.apk");
        TestServer.idleUntil(() -> activity.mAlertDialog != null);
        assertTrue(activity.mAlertDialog.isShowing());
        assertEquals("Download failed!", shadowOf(activity.mAlertDialog).getMessage());
        // The failure also dismisses the loading dialog, leaving the static reference null.
        assertFalse(AppUtils.loadingDialog != null);
    }
}
