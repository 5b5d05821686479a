/*
 * Opens ProductDetailActivity from a product link against the local test server and checks what
 * the detail page shows and does. The tests cover the loan figures and how they are recomputed
 * after an amount is picked on a wheel popup, the expanding comment rows, tab-driven scrolling,
 * and the submit path through tracking to a web link. open builds the activity from the link, then
 * waits until the fragment has its product and pending view updates have run. Native graphics mode
 * gives text real line counts and lets the window be drawn into a bitmap. The cached user is
 * removed after each test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.ui.activity.ProductDetailActivity;
import com.js.uangcash.widget.wheelview.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.core.ApiClient;
import app.ui.option.OptionPopup;
import app.user.UserSession;
import localserver.LocalServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailFragmentTest {
    private LocalServer server;
    private ProductDetailActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void signOut() {
        CacheDoubleUtils.getInstance().remove("USER");
    }

    private void open(int id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://product_detail/" + id + "?source=test"));
        activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        ProductDetailFragment fragment = (ProductDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        // productInfo is set once the product request answers, and the extra 100 ms lets posted
        // view updates run.
        TestServer.idleUntil(() -> fragment.productInfo != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductFromItsLink() {
        open(1);
        assertNotNull(server.lastRequest("/products/1"));
        assertEquals("Dana Cepat", text(R.id.proName));
        assertEquals("4.7", text(R.id.proScore));
        assertEquals("Approval 4.3 · Speed 4.2 · Fee 4.5", text(R.id.proScores));
        assertEquals("500.000 - 2.000.000", text(R.id.loanAmountRange));
        assertEquals("7 - 30 days", text(R.id.loanTimeRange));
        assertEquals("500.000", text(R.id.loanAmount));
        assertEquals("7 days", text(R.id.loanTime));
        // loan type 0: 500000 * 5 * 7 / 10000 = 1750 added to the repayment
        assertEquals("501.750", text(R.id.loanRequestAmount));
        // For loan type 0 the fee is added on top: the card receives the full 500.000, and the
        // repayment is 500.000 plus 1.750.
        assertEquals("500.000", text(R.id.loanCardAmount));
        assertEquals("1.750", text(R.id.loanHandleFeeAmount));
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.ll_loan_cdt)).getChildCount());
        LinearLayout audit = activity.findViewById(R.id.ll_loan_audit);
        assertEquals(3, audit.getChildCount());
        // Child 1, the second audit step, carries the title Review.
        assertEquals("Review", ((TextView) audit.getChildAt(1).findViewById(R.id.stepTitle)).getText().toString());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.ll_loan_step)).getChildCount());
        assertEquals(2, comments().getAdapter().getItemCount());
    }

    private RecyclerView comments() {
        // The comment list is the first child of the contentComment container.
        return (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.contentComment)).getChildAt(0);
    }

    /** Drags the wheel up by one row, slowly, and waits until it has settled and reported. */
    private static void dragOneRowUp(OptionPopup popup) {
        WheelView wheel = popup.wheelView;
        // Row height in pixels, the distance the wheel moves per item.
        float row = wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        // The three events share one downTime, and the move comes 500 ms after the down so the
        // drag does not fling; 1.2 rows of travel lets the wheel settle on the next row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 50, 100 - row * 1.2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 100 - row * 1.2f, 0));
        TestServer.idleUntil(() -> popup.selectedItem != null);
    }

    @Test
    public void pickingAnAmountRecomputesTheFiguresForBothLoanTypes() {
        // product 1: loan type 0, rate 5; product 2: loan type 1, rate 6; 1000000 for 7 days
        String[][] expected = {{"1.003.500", "1.000.000", "3.500"}, {"1.000.000", "995.800", "4.200"}};
        for (int id = 1; id <= 2; id++) {
            open(id);
            activity.findViewById(R.id.loanAmount).performClick();
            // The popup is the application's most recent PopupWindow.
            OptionPopup popup = (OptionPopup) shadowOf(activity.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The window is dimmed to half alpha while the popup is open, and OK brings it back to
            // 1.
            assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
            dragOneRowUp(popup);
            // One row up from 500000 selects 1000000.
            assertEquals("1000000", popup.selectedItem);
            popup.okButton.performClick();
            // The effects of OK may be posted, so the looper is drained before the figures are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
            assertEquals("1.000.000", text(R.id.loanAmount));
            assertEquals(expected[id - 1][0], text(R.id.loanRequestAmount));
            assertEquals(expected[id - 1][1], text(R.id.loanCardAmount));
            assertEquals(expected[id - 1][2], text(R.id.loanHandleFeeAmount));
        }
    }

    @Test
    public void aLongCommentExpandsAndCollapses() {
        open(1);
        RecyclerView list = comments();
        TextView longText = list.getChildAt(0).findViewById(R.id.tv_comment_txt);
        ImageView arrow = list.getChildAt(0).findViewById(R.id.iv_arrow);
        // The first comment wraps past three lines, so it is clamped to 3 and shows its arrow; the
        // second comment fits, so its arrow is gone.
        assertTrue(longText.getLineCount() > 3);
        assertEquals(3, longText.getMaxLines());
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_arrow).getVisibility());
        // Each tap on the arrow switches between 3 and 10 max lines and swaps the arrow image.
        arrow.performClick();
        assertEquals(10, longText.getMaxLines());
        // getCreatedFromResId tells which mipmap the arrow currently shows.
        assertEquals(R.mipmap.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        arrow.performClick();
        assertEquals(3, longText.getMaxLines());
        assertEquals(R.mipmap.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    /** Lets time pass, then draws the window once: a smooth scroll moves as it is drawn. */
    private void drawAfter(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the whole window is drawn.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tappingATabScrollsToItsSection() {
        open(1);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Tab 2 targets the comment section, so after the scroll the scroll position equals the
        // top of point_comment.
        tabs.getTabAt(2).view.performClick();
        drawAfter(Duration.ofSeconds(1));
        assertEquals(activity.findViewById(R.id.point_comment).getTop(), scroll.getScrollY());
        tabs.getTabAt(1).view.performClick();
        drawAfter(Duration.ofSeconds(1));
        assertEquals(activity.findViewById(R.id.point_step).getTop(), scroll.getScrollY());
        // Tab 1 is still selected after the scroll lands on its section.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void submitTracksAndOpensTheDownloadLink() throws Exception {
        // Submitting needs a signed-in user, so the login call's body is saved as the session.
        UserSession.saveUser(ApiClient.getApi().facebookLogin("81234567").execute().body());
        open(2);
        activity.findViewById(R.id.btnSubmit).performClick();
        // The tracking form with the product id goes out before the link opens.
        TestServer.idleUntil(() -> server.lastRequest("/track") != null);
        assertEquals("product_id=2", server.lastRequest("/track").body);
        Intent[] started = new Intent[1];
        // Other activities may start first, so the loop drains started intents until an
        // ACTION_VIEW one appears.
        TestServer.idleUntil(() -> {
            Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        Intent next = started[0];
        // The link uses an in-app web-page scheme that wraps the server's page for product 2.
        assertTrue(next.getDataString(), next.getDataString().startsWith("exampleapp_h5:" + server.getBaseUrl() + "pages/product_2.html"));
        // substring(14) drops the 14-character exampleapp_h5: prefix and leaves the page URL; its
        // source 1001.1.0.2 has the same dotted form as a page report's p_id.
        assertEquals("1001.1.0.2", Uri.parse(next.getDataString().substring(14)).getQueryParameter("source"));
    }
}
