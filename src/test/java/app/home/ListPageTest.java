/*
 * Runs a small product list built on BaseListFragment inside a plain activity, with rows loaded
 * from the local test server. show adds the fragment to the activity's content and commits at
 * once, so its view exists before the test reads it. settle then lets queued main-thread work run.
 * The tests cover one load, an empty category, an unreachable server with retry, and an expired
 * token that leads to a login screen whose result is sent back to the server.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.blink.helpers.ViewIds;
import app.core.ApiClient;
import app.dialog.AppUtils;
import app.user.UserSession;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.Gson;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.ProductData;
import com.js.uangcash.entity.ProductsEntity;
import com.js.uangcash.entity.UserData;

import java.time.Duration;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/**
 * A product list on the list base, fed by the local server: first page, row tap, empty and
 * error states with retry, and the 401 path into login.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPageTest {
    private LocalServer server;

    /** The app's product list shape, with a plain row. */
    public static class Products extends BaseListFragment<ProductsEntity, ProductData, RecyclerView.ViewHolder> {
        /**
         * Category passed to getProducts; the empty-state test sets it to 99, for which the server
         * returns no products.
         */
        String category = "";
        /**
         * Last item passed to onOpenItem, so the tap test can check which row was opened.
         */
        ProductData opened;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // findList in the list base returns the first RecyclerView anywhere in this tree, so
            // nesting the list inside the content container still works.
            FrameLayout root = new FrameLayout(inflater.getContext());
            FrameLayout content = new FrameLayout(inflater.getContext());
            content.setId(R.id.pager_layout_content);
            content.addView(new RecyclerView(inflater.getContext()));
            root.addView(content);
            return root;
        }

        @Override
        public void onPrepare() {
            // refresh and loadMore call onPrepare after updating page, so call always asks for the
            // current page, and the item layout id is set before createHolder inflates any row.
            itemLayoutId = android.R.layout.simple_list_item_1;
            call = ApiClient.getApi().getProducts(category, pageSize, page);
        }

        @Override
        public List<ProductData> transformListFromData(ProductsEntity data) {
            // The rows are the inner data list of the products wrapper.
            return data.products.data;
        }

        /**
         * VH here is the abstract RecyclerView.ViewHolder, so createHolder falls back to
         * BaseViewHolder; the cast to TextView depends on simple_list_item_1 producing a TextView
         * row.
         */
        @Override
        public void bindItem(ProductData item, RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(item.name);
        }

        @Override
        public void onOpenItem(ProductData item) {
            opened = item;
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // Clearing the recorded requests lets the test count /products calls from this test only.
        server.requests.clear();
        // Each test starts signed out, so requests carry no token unless the test saves a user.
        CacheDoubleUtils.getInstance().remove("USER");
        ApiClient.getClient().reset();
    }

    private AppCompatActivity host;

    private Products show(Products page) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view is created and its
        // first load started before show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void settle() {
        // Runs main-looper work due within the next 100 ms, such as view updates posted after the
        // data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean shown(Products page, int id) {
        View state = page.getView().findViewById(id);
        // isShown also requires every ancestor to be visible, so a state view inside a hidden
        // container counts as not shown, and so does a missing view.
        return state != null && state.isShown();
    }

    @Test
    public void loadsTheFirstPageAndOpensATappedRow() {
        Products page = show(new Products());
        // The loading dialog is up while the first page request is in flight.
        assertNotNull(AppUtils.loadingDialog);
        TestServer.idleUntil(() -> page.getAdapter().getItemCount() > 0);
        settle();
        assertEquals("1", server.lastRequest("/products").query.get("page"));
        assertEquals(6, page.getAdapter().getItemCount());
        // Only one /products request is made, so showing the first page set off neither loadMore
        // nor a second refresh.
        assertEquals(1, server.requests.stream().filter(r -> r.path.equals("/products")).count());
        assertNull(AppUtils.loadingDialog);
        View row = page.getListView().getChildAt(0);
        assertEquals("Dana Cepat", ((TextView) row).getText().toString());
        row.performClick();
        // The tap goes through bindHolder's click listener to onOpenItem.
        assertEquals(1, page.opened.id);
    }

    @Test
    public void showsEmptyAndErrorStatesAndRetries() {
        Products empty = new Products();
        empty.category = "99";
        show(empty);
        TestServer.idleUntil(() -> shown(empty, ViewIds.tv_page_empty));

        // Pointing the app at port 1 on loopback and rebuilding the service makes the next load
        // fail, which brings up the error view.
        System.setProperty("app.server", "http://127.0.0.1:1/");
        ApiClient.getInstance().initService();
        Products page = show(new Products());
        TestServer.idleUntil(() -> shown(page, ViewIds.tv_page_error));
        // Starting the test server again before tapping retry lets the retried load succeed.
        TestServer.start();
        page.getView().findViewById(ViewIds.tv_page_error_retry).performClick();
        // The loading view appears as soon as retry is clicked, before any response arrives.
        assertTrue(shown(page, ViewIds.tv_page_loading_blink));
        TestServer.idleUntil(() -> page.getAdapter().getItemCount() == 6);
        assertTrue(!shown(page, ViewIds.tv_page_error) && !shown(page, ViewIds.tv_page_loading_blink));
    }

    @Test
    public void a401StartsLoginWhoseCodeIsSentToSignIn() {
        // A saved user with the token expired makes the list request come back as a 401.
        UserSession.saveUser(new Gson().fromJson("{\"uid\":1,\"token\":\"expired\"}", UserData.class));
        show(new Products());
        // The 401 handling opens the login activity for a result.
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AccountKitActivity.class.getName(), login.getComponent().getClassName());

        // Creating the login activity from the captured intent lets its result code and data be
        // handed back to the host as if login had finished.
        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, login).create().get();
        shadowOf(host).receiveResult(login, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        TestServer.idleUntil(() -> server.lastRequest("/login/code") != null);
        // The login result reaches the server as a form body starting with code=.
        assertTrue(server.lastRequest("/login/code").body.startsWith("code="));
    }
}
