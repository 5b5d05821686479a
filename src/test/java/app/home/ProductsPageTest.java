/*
 * Runs the products page inside ContainerActivity against the local test server. The tests check
 * four things: that picking a category tab requests that category, that paging stops after a short
 * page, that a rebuilt view keeps one set of tabs, and that rows seen long enough get logged.
 * Progress is read from the server's recorded requests and log groups and from the swipe-refresh
 * indicator. The static ExposureHelper.records is cleared in setUp so records from earlier tests
 * do not carry over.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.ProductData;
import com.js.uangcash.entity.ProductsEntity;
import com.js.uangcash.ui.activity.ContainerActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ViewIds;
import app.exposure.ExposureHelper;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** The products page against the local server: category tabs, paging and their rows' exposure. */
@RunWith(RobolectricTestRunner.class)
public class ProductsPageTest {
    private LocalServer server;
    private ContainerActivity host;
    private ProductsFragment page;

    @Before
    public void setUp() {
        server = TestServer.start();
        ExposureHelper.records.clear();
        // Counted before the activity is built, so the wait below measures only the requests this
        // page makes.
        int before = requests("").size();
        Intent intent = new Intent().putExtra(ContainerActivity.getPageCodeKey(), 1003);
        host = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        page = (ProductsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The first tab added is selected, which loads "all" a second time.
        TestServer.idleUntil(() -> requests("").size() == before + 2 && !loading() && page.getListView().getChildCount() > 0);
    }

    /**
     * Collects recorded /products requests whose category parameter equals the argument exactly. A
     * request without that parameter never matches, since equals against null is false.
     */
    private List<LocalServer.Request> requests(String category) {
        List<LocalServer.Request> found = new ArrayList<>();
        for (LocalServer.Request r : server.requests) {
            if (r.path.equals("/products") && category.equals(r.query.get("category"))) found.add(r);
        }
        return found;
    }

    /**
     * Counts uncategorized product requests that asked for four rows and the given page number.
     */
    private int pageRequests(String page) {
        int found = 0;
        for (LocalServer.Request r : requests("")) if ("4".equals(r.query.get("size")) && page.equals(r.query.get("page"))) found++;
        return found;
    }

    /**
     * The refresh indicator stands in for a load in flight: it is asserted true right after a tab
     * is picked and waited on to turn false.
     */
    private boolean loading() {
        return ((SwipeRefreshLayout) host.findViewById(R.id.swipe_refresh)).isRefreshing();
    }

    @Test
    public void selectingATabLoadsThatCategory() {
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        // Selecting tab index 2 starts the load at once, which is why loading() is already true on
        // the next line with no idling in between.
        tabs.getTabAt(2).select();
        assertTrue(loading());
        TestServer.idleUntil(() -> !loading());
        // Exactly one request for category "2", so picking the tab does not load it twice.
        assertEquals(1, requests("2").size());
        List<Integer> ids = new ArrayList<>();
        for (Object item : page.getAdapter().items) ids.add(((ProductData) item).id);
        assertEquals("[1, 3, 5]", ids.toString());
        assertEquals("2", page.getCategory());
        // a category row's exposure key: pager 1008, position 2, the category, the item id
        assertEquals("1008.2.2.1", page.getListView().getChildAt(0).getTag(ViewIds.tag_report));
    }

    @Test
    public void aFullPageAsksForTheNextAndAShorterOneIsTheLast() throws Exception {
        // Clearing the log makes pageRequests count only what this refresh and the scrolling ask
        // for.
        server.requests.clear();
        page.pageSize = 4;
        page.refresh();
        // six products: a full page of four, then the last two
        TestServer.idleUntil(() -> {
            // Scrolling far past the end on every poll keeps the list at its bottom, so each newly
            // appended page can prompt the next request.
            page.getListView().scrollBy(0, 10_000);
            return pageRequests("2") == 1 && page.getAdapter().items.size() == 6;
        });
        // With 6 = 4 + 2 rows, the second page was shorter than pageSize. A last scroll and a
        // real-time pause give any further load a chance to start, and no request for page 3 may
        // appear.
        page.getListView().scrollBy(0, 10_000);
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);
        assertEquals(0, pageRequests("3"));
    }

    @Test
    public void aRecreatedViewGetsTheTabsOnce() {
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        TestServer.idleUntil(() -> tabs.getTabCount() > 0 && !loading());
        // Four tabs and not eight: rebuilding the view does not append the tabs again.
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void rowsSeenTwoSecondsAreReportedWhenARefreshEmptiesTheList() throws Exception {
        server.logGroups.clear();
        // Just over two seconds of real time lets the rows shown since setUp pass the two-second
        // mark before they leave the screen.
        Thread.sleep(2100);
        // Empty product and tag lists empty the list, taking the visible rows off screen.
        page.onDisplay(new Gson().fromJson("{products:{data:[]},tags:{data:[]}}", ProductsEntity.class));
        TestServer.idleUntil(() -> {
            for (JsonObject group : server.logGroups) {
                for (JsonElement log : group.getAsJsonArray("__logs__")) {
                    // Matches any row key with pager 1008 and position 2, whatever its category
                    // and item id.
                    if (log.getAsJsonObject().get("p_id").getAsString().startsWith("1008.2.")) return true;
                }
            }
            return false;
        });
    }
}
