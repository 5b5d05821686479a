/*
 * Drives the two home page fragments against the local test server inside Robolectric and checks
 * what they show and report. Each test starts with a cleared server log, no saved user and no
 * stored pop-up day, and the API client is reset. It then hosts a page in an activity and waits
 * with TestServer.idleUntil until the list holds six items and has laid out more than one child.
 * Helpers find fragments by type, refresh a page, collect the ad dialogs shown so far, and scan
 * the log groups the server received for given events.
 */
package com.js.uangcash.ui.rfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.TabActivity;
import com.js.uangcash.entity.Home;
import com.js.uangcash.ui.activity.ContainerActivity;
import com.youth.banner.Banner;

import app.core.ApiClient;
import app.dialog.AdDialog;
import app.dialog.AppUtils;
import app.dialog.UpdateDialog;
import app.exposure.ExposureHelper;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestServer;

/** The two home pages against the local server: rows, banners, cards, taps, exposure reports, update and pop-up dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    /**
     * Its logGroups list holds the report batches the app sent, each carrying a "__logs__" array
     * that exposures() and logged() scan.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Cleared so that exposures() and logged() see only the reports sent during this test.
        server.logGroups.clear();
        // With no cached user every test starts signed out; the tap test relies on this to reach
        // the login path first.
        CacheDoubleUtils.getInstance().remove("USER");
        // With no stored day the pop-up ad can show on the first load; the pop-up test later
        // writes "0" here to allow a second showing.
        CacheDoubleUtils.getInstance().remove("CASE_HOME_AD_SHOW_DAY");
        ApiClient.getClient().reset();
    }

    /**
     * Returns the first fragment of the given type attached to the activity, or fails the test
     * naming the type; the overload further down searches a fragment's children instead.
     */
    private static <F extends Fragment> F page(FragmentActivity host, Class<F> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static DataListFragment<?, ?, ?> loaded(FragmentActivity host, Class<? extends DataListFragment<?, ?, ?>> type) {
        DataListFragment<?, ?, ?> page = page(host, type);
        // The tests read child 1 of the list as the first product row, so a page counts as loaded
        // only when the adapter holds the six items the server returns and more than one child
        // view exists.
        TestServer.idleUntil(() -> page.adapter != null && page.adapter.getData().size() == 6 && page.listView.getChildCount() > 1);
        return page;
    }

    private static void reload(DataListFragment<?, ?, ?> home) {
        home.refresh();
        // refresh() must empty the data at once; the server's answer then refills it with six
        // items.
        assertEquals(0, home.data.size());
        TestServer.idleUntil(() -> home.data.size() == 6);
    }

    private static List<Dialog> adDialogs() {
        List<Dialog> found = new ArrayList<>();
        // ShadowDialog keeps every dialog shown during the test, dismissed ones included, so this
        // list grows with each showing rather than reflecting what is open now.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AdDialog) found.add(d);
        return found;
    }

    /**
     * Counts, over all received groups, the logs with event_type "4" for this pager and item id. A
     * count rather than a flag lets a test prove a row was reported exactly once.
     */
    private int exposures(String pager, String itemId) {
        int found = 0;
        for (JsonObject group : server.logGroups) {
            for (JsonElement log : group.getAsJsonArray("__logs__")) {
                JsonObject l = log.getAsJsonObject();
                if (l.get("event_type").getAsString().equals("4") && l.get("pager").getAsString().equals(pager)
                        && l.get("item_id").getAsString().equals(itemId)) found++;
            }
        }
        return found;
    }

    /**
     * Stops at the first log of the given event type whose field equals value.
     */
    private boolean logged(String eventType, String field, String value) {
        for (JsonObject group : server.logGroups) {
            for (JsonElement log : group.getAsJsonArray("__logs__")) {
                JsonObject l = log.getAsJsonObject();
                if (l.get("event_type").getAsString().equals(eventType) && value.equals(l.get(field).getAsString())) return true;
            }
        }
        return false;
    }

    @Test
    public void newerHomeShowsProductsBannersAndCards() throws Exception {
        TabActivity host = Robolectric.buildActivity(TabActivity.class).setup().get();
        DataListFragment<?, ?, ?> home = loaded(host, HomeFragment11x.class);
        assertEquals("Dana Cepat", ((TextView) home.listView.getChildAt(1).findViewById(R.id.proName)).getText().toString());
        assertEquals("Fast approval in 5 minutes", ((TextView) home.listView.getChildAt(1).findViewById(R.id.tv_ad_copy)).getText().toString());
        Banner banner = host.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_ad).getVisibility());
        assertEquals("Rp", app.core.AppConfig.instance.getCurrencyUnit());

        // a home answer without banners empties the banner pager
        Home noBanners = ApiClient.getApi().home("", 10, 1).execute().body();
        // The banner list is nulled on a real server answer and fed straight to onDisplay, so the
        // empty-banner branch is tested without another server response.
        noBanners.banners = null;
        ((HomeFragment11x) home).onDisplay(noBanners);
        assertEquals(0, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void olderHomeShowsProductsAndItsHeader() {
        // The page code extra chooses what ContainerActivity hosts; with this value the test
        // expects the older HomeFragment.
        Intent intent = new Intent().putExtra(ContainerActivity.getPageCodeKey(), 1004);
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        DataListFragment<?, ?, ?> home = loaded(host, HomeFragment.class);
        assertEquals("Term: 7-30 days", ((TextView) home.listView.getChildAt(1).findViewById(R.id.proLoanTerm)).getText().toString());
        Banner banner = host.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void itemTapOpensTheLinkWhenSignedInAndStartsLoginWhenNot() throws Exception {
        TabActivity host = Robolectric.buildActivity(TabActivity.class).setup().get();
        DataListFragment<?, ?, ?> home = loaded(host, HomeFragment11x.class);
        // With no saved user, the tap starts a login activity for a result instead of the link;
        // only the started component's class name is checked.
        home.listView.getChildAt(1).performClick();
        assertTrue(shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName().contains("AccountKit"));

        // Once the login answer is saved as the user, the same tap opens the row's link with its
        // source id appended and sends an event "2" log carrying that id.
        UserSession.saveUser(ApiClient.getApi().facebookLogin("628123").execute().body());
        home.listView.getChildAt(1).performClick();
        assertEquals("exampleapp://product_detail/1?source=1000.3.0.1", shadowOf(host).getNextStartedActivity().getData().toString());
        TestServer.idleUntil(() -> logged("2", "p_id", "1000.3.0.1"));
    }

    @Test
    public void rowSeenTwoSecondsIsReportedWhenItLeavesAndOneSeenLessIsNot() throws Exception {
        // The records are static, so entries left by earlier tests are dropped before timing
        // starts.
        ExposureHelper.records.clear();
        TabActivity host = Robolectric.buildActivity(TabActivity.class).setup().get();
        RecyclerView list = loaded(host, HomeFragment11x.class).listView;
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        // Scrolling 10,000 px down moves row 1 off the screen, which the null check confirms. The
        // quick up-and-down that follows gives the row only a short stay.
        list.scrollBy(0, 10_000);
        assertTrue(rows.findViewByPosition(1) == null);
        list.scrollBy(0, -10_000);
        list.scrollBy(0, 10_000);
        list.scrollBy(0, -10_000);
        // Sleeping 2.1 s of real time keeps row 1 on screen past two seconds, so the next
        // scroll-away should produce exactly one report for pager "1000", item "1".
        Thread.sleep(2100);
        list.scrollBy(0, 10_000);
        TestServer.idleUntil(() -> exposures("1000", "1") > 0);
        // The first row's first stay was short; its second, which lasted two seconds, was reported.
        assertEquals(1, exposures("1000", "1"));
    }

    @Test
    public void updateDialogShowsOnceAndMustUpdateHidesCancel() {
        TabActivity host = Robolectric.buildActivity(TabActivity.class).setup().get();
        DataListFragment<?, ?, ?> home = loaded(host, HomeFragment11x.class);
        // The update dialog lives among the home page's child fragments, so the Fragment overload
        // of page() is used.
        UpdateDialog shown = page(home, UpdateDialog.class);
        assertEquals(View.VISIBLE, shown.cancelButton.getVisibility());
        shown.cancelButton.performClick();
        // After cancelling, a reload must not show the dialog again: the child fragment manager
        // stays empty and the host keeps running.
        reload(home);
        assertTrue(home.getChildFragmentManager().getFragments().isEmpty());
        assertFalse(host.isFinishing());

        Home.Version must = new Home.Version();
        must.need_update = true;
        must.description = "Required";
        must.must_update = true;
        // A version that needs and must have an update is shown directly. Idling the main looper
        // commits the fragment transaction before the dialog is looked up.
        AppUtils.showUpdate(must, home.getChildFragmentManager(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(home, UpdateDialog.class).cancelButton.getVisibility());
    }

    /**
     * Same search as the activity overload, but over a fragment's child fragments, where the
     * page's dialogs are attached.
     */
    private static <F extends Fragment> F page(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void popUpAdShowsOnceADayAndItsTapOpensTheLink() {
        TabActivity host = Robolectric.buildActivity(TabActivity.class).setup().get();
        DataListFragment<?, ?, ?> home = loaded(host, HomeFragment11x.class);
        // One load shows exactly one pop-up, and its display is reported as an event "4" log with
        // the pop-up's id.
        assertEquals(1, adDialogs().size());
        Dialog ad = adDialogs().get(0);
        TestServer.idleUntil(() -> logged("4", "p_id", "1000.4.0.31"));
        // Tapping the pop-up's button dismisses it and opens its link, with the same id as the
        // source.
        ad.findViewById(R.id.btn_ad).performClick();
        assertFalse(ad.isShowing());
        assertEquals("exampleapp://product_detail/3?source=1000.4.0.31", shadowOf((Activity) host).getNextStartedActivity().getData().toString());

        // A second load on the same day adds no dialog. Overwriting the stored day with "0" lets
        // the next load show the pop-up again, making two in all.
        reload(home);
        assertEquals(1, adDialogs().size());
        CacheDoubleUtils.getInstance().put("CASE_HOME_AD_SHOW_DAY", "0");
        reload(home);
        assertEquals(2, adDialogs().size());
    }
}
