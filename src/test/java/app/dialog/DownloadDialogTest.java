/*
 * Exercises DownloadDialog in two ways. The first test signs in, opens a product page from its
 * link, waits for the product to load and taps submit. The download runs against the local test
 * server and ends in an ACTION_VIEW intent for the saved apk. The second test serves a large file
 * from a raw socket that stalls after a tenth of it, so the dialog is still downloading when back
 * and Stop are pressed. The socket thread counts down a latch once the app closes the connection.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.ui.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import app.analytics.SchemeNavigator;
import app.core.ApiClient;
import app.home.ProductDetailFragment;
import app.user.UserSession;
import testsupport.FileProviders;
import testsupport.TestServer;

/** Applying for a product opens its apk link in DownloadDialog, which downloads the file with progress; back, then Stop, cancels it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    @Before
    public void setUp() {
        TestServer.start();
        FileProviders.forgetFolders();
    }

    @Test
    public void applyingForAProductDownloadsItsApkWithProgressAndOpensIt() throws Exception {
        UserSession.saveUser(ApiClient.getApi().facebookLogin("test").execute().body());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://product_detail/1?source=test"));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, link).setup().get();
        ProductDetailFragment page = (ProductDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The product loads asynchronously, so the test waits until productInfo is set before
        // tapping submit.
        TestServer.idleUntil(() -> page.productInfo != null);
        detail.findViewById(R.id.btnSubmit).performClick();

        // The install intent starts only after the download finishes, so its appearance marks the
        // end of the download.
        TestServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith("/product_1.apk"));
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // Both checks read the dialog's own fields: the saved file and its progress bar.
        assertEquals(8192, dialog.file.length());
        assertEquals(100, dialog.progressBar.getProgress());
    }

    @Test
    public void backThenStopCancelsTheDownload() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        // Port 0 picks a free loopback port, and a backlog of 1 is enough for the single
        // connection; try-with-resources closes the socket at the end of the test.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Sends a tenth of the file, a byte more later, then waits until the app hangs up.
            new Thread(() -> {
                try (Socket socket = slow.accept(); InputStream in = socket.getInputStream()) {
                    OutputStream out = socket.getOutputStream();
                    // Progress is measured against the Content-Length of 1000000, so 100000 bytes
                    // written gives 10 percent.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 1000000\r\n\r\n".getBytes());
                    out.write(new byte[100000]);
                    out.flush();
                    // After a pause one more byte follows, so data keeps arriving after the 10
                    // percent mark; a single byte is far below the next percent, so the bar stays
                    // at 10.
                    Thread.sleep(300);
                    out.write(0);
                    out.flush();
                    // Reads until the app closes its end; a read that returns -1 and a thrown
                    // exception both mean the connection is gone.
                    while (in.read() != -1) { }
                } catch (Exception hungUp) {
                    // the app closed the connection
                }
                // The latch is counted down however the connection ends, so the test can wait on
                // it.
                closed.countDown();
            }).start();
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // SchemeNavigator routes an apk-scheme link with an http address to DownloadDialog and
            // points it at the slow socket.
            SchemeNavigator.open(activity, "exampleapp_apk:http://127.0.0.1:" + slow.getLocalPort() + "/big.apk", null, false, "test");
            DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
            TestServer.idleUntil(() -> dialog.progressBar.getProgress() == 10);

            // While downloading, the dialog consumes back and shows a confirmation instead of
            // closing.
            assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(dialog.alertDialog.isShowing());
            // The negative button stops the download; the app must then drop the connection, which
            // ends the server thread's read loop.
            dialog.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestServer.idleUntil(() -> closed.getCount() == 0 && !dialog.isShowing());
            // The partial file stays short of the announced length, and no install activity is
            // started.
            assertTrue(dialog.file.length() < 1000000);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
