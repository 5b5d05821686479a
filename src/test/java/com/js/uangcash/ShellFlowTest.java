/*
 * Walks the app's screens through Robolectric against the local server. It covers the splash
 * screen (permission granted, denied or skipped, and with an ad), the main tabs, the links to
 * container, detail and web pages, and logout. Navigation is checked through the intents each
 * activity starts, resolved by component or through the manifest. Each target screen is then built
 * from the captured intent to see what it shows. Event logs are read back by event type and pager
 * after setUp clears them, so counts cover only the current test.
 */
package com.js.uangcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.ad.splash.SplashHelper;
import com.js.uangcash.entity.AdEntity;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.event.image.ImageTransition;
import com.js.uangcash.ui.activity.ContainerActivity;
import com.js.uangcash.ui.activity.ProductDetailActivity;
import com.js.uangcash.ui.activity.SettingActivity;
import com.js.uangcash.ui.activity.SplashActivity;
import com.js.uangcash.ui.activity.WebActivity;
import com.js.uangcash.ui.home.MeFragment;
import com.js.uangcash.ui.rfast.HomeFragment11x;

import java.util.ArrayList;
import java.util.List;

import app.analytics.SchemeNavigator;
import app.home.ProductsFragment;
import app.user.UserSession;
import base.BaseService;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.TestServer;

/** The app's screens and the links between them, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ShellFlowTest {
    /**
     * Granted up front, it lets the splash screen go on without asking; left ungranted, the splash
     * screen requests it.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private LocalServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        server.logGroups.clear();
    }

    /** The logs the server got with this event type and pager. */
    private List<JsonObject> logs(String eventType, String pager) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : server.logGroups) {
            for (JsonElement log : group.getAsJsonArray("__logs__")) {
                JsonObject fields = log.getAsJsonObject();
                if (fields.get("event_type").getAsString().equals(eventType)
                        && fields.get("pager").getAsString().equals(pager)) {
                    found.add(fields);
                }
            }
        }
        return found;
    }

    /** The activity the last startActivity went to, as the manifest resolves it. */
    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // start. An implicit intent is resolved with MATCH_DEFAULT_ONLY, the way the system picks
        // its activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void splashGrantedOpensMainAfterTheDelay() {
        // Granted before the activity exists, so the splash screen does not have to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The delay runs on the splash screen's own thread; while it is alive, nothing has been
        // started yet.
        TestServer.idleUntil(() -> splash.getThread().isAlive());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // The same two logs arrive whether the permission was granted or denied, as the next test
        // shows.
        TestServer.idleUntil(() -> logs("1", "0").size() == 1 && logs("3", "1004").size() == 1);
    }

    @Test
    public void splashDeniedFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No permission was granted, so creating the splash screen requested it. The captured
        // request code and permissions are answered with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.idleUntil(splash::isFinishing);
        // After a denial, the splash screen finishes without leaving its delay thread running.
        assertFalse(splash.getThread().isAlive());
        TestServer.idleUntil(() -> logs("1", "0").size() == 1 && logs("3", "1004").size() == 1);
    }

    @Test
    public void openHomeSkipsTheWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_open_home).performClick();
        // The click starts the main screen at once, with no idling for the delay.
        assertEquals(TabActivity.class.getName(), started(splash));
        TestServer.idleUntil(() -> logs("2", "1004").size() == 1);
        assertEquals("2", logs("2", "1004").get(0).get("position").getAsString());
    }

    @Test
    public void splashAdKeptByHomeShowsAndATapOpensItsLink() {
        // The ad's image is served by the local server, and its link points at product 4.
        AdEntity ad = new Gson().fromJson("{\"id\":41,\"images\":\"" + server.getBaseUrl()
                + "images/splash.png\",\"scheme_url\":\"exampleapp://product_detail/4\"}", AdEntity.class);
        SplashHelper.show(ad);
        // Waits until ImageTransition.SPLASH is non-empty before any splash screen exists, so the
        // one built next can pick up the ad.
        TestServer.idleUntil(() -> ImageTransition.SPLASH.length() > 0);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View image = splash.findViewById(R.id.ad_splash);
        // Waiting for the listener keeps the click from landing on an image that has none yet.
        TestServer.idleUntil(image::hasOnClickListeners);
        image.performClick();
        // the most recent start first: the ad's link, then the main screen
        Intent link = shadowOf(splash).peekNextStartedActivity();
        // The intent peeked just before stays in place, so this call consumes it while its data is
        // still checked below.
        assertEquals(ProductDetailActivity.class.getName(), started(splash));
        // The link keeps its target and gains a source parameter ending in the ad's id, 41.
        assertEquals("exampleapp://product_detail/4?source=1004.1.0.41", link.getDataString());
        assertEquals(TabActivity.class.getName(), started(splash));
    }

    @Test
    public void mainScreenShowsHomeAndReachesProductsAndMe() {
        TabActivity main = open(TabActivity.class, new Intent());
        RecyclerView list = ((HomeFragment11x) main.getSupportFragmentManager()
                .findFragmentById(R.id.tab_content)).listView;
        // Waits for the home list to hold at least two items, so the main screen's content is in
        // before the tabs are clicked.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        main.findViewById(R.id.tab_products).performClick();
        // The products tab starts a new screen rather than switching in place; a ContainerActivity
        // built from that intent shows ProductsFragment.
        Intent products = shadowOf(main).getNextStartedActivity();
        ContainerActivity page = open(ContainerActivity.class, products);
        assertTrue(page.currentFragment instanceof ProductsFragment);

        main.findViewById(R.id.tab_me).performClick();
        // Peeked first so the same intent can still be opened after started() has consumed it.
        Intent me = shadowOf(main).peekNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started(main));
        assertTrue(open(ContainerActivity.class, me).currentFragment instanceof MeFragment);
    }

    @Test
    public void eachContainerLinkOpensItsPage() {
        // Paired by index with pages: each link must resolve through the manifest to
        // ContainerActivity and open the fragment at the same index.
        String[] links = {"exampleapp://tags", "exampleapp://me", "exampleapp://products", SchemeNavigator.getScheme()};
        Class<?>[] pages = {ProductsFragment.class, MeFragment.class, ProductsFragment.class, ProductsFragment.class};
        for (int i = 0; i < links.length; i++) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links[i]));
            assertEquals(ContainerActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
            assertEquals(pages[i], open(ContainerActivity.class, intent).currentFragment.getClass());
        }
        // A sampleapp link with a trailing slash also opens a container whose settings button
        // leads to SettingActivity.
        ContainerActivity me = open(ContainerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://me/")));
        me.findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(me));
    }

    @Test
    public void productLinkOpensItsDetailPage() {
        // An implicit link carrying a source parameter reaches the detail screen, whose product
        // name appears once /products/1 has been answered.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://product_detail/1?source=1000.3.0.1"));
        assertEquals(ProductDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        ProductDetailActivity detail = open(ProductDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.proName);
        TestServer.idleUntil(() -> "Dana Cepat".contentEquals(name.getText()));
        assertNotNull(server.lastRequest("/products/1"));
    }

    @Test
    public void webLinkOpensWebActivityWithUrlAndTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.getBaseUrl() + "pages/promo.html?has_source=1";
        // The "exampleapp_h5:" prefix before a full URL routes the link to WebActivity.
        SchemeNavigator.openWithSource(from, "exampleapp_h5:" + page, "1000.1.0.3");
        Intent link = shadowOf(from).peekNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started(from));

        WebActivity web = open(WebActivity.class, link);
        // The WebView sits two levels inside R.id.container_for_add, as the first child of its
        // first child.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup)
                web.findViewById(R.id.container_for_add)).getChildAt(0)).getChildAt(0);
        // The URL already has a query, so the source is appended with "&" after has_source=1.
        assertEquals(page + "&source=1000.1.0.3", shadowOf(webView).getLastLoadedUrl());
        // Calling the chrome client's onReceivedTitle, as the WebView would, makes the page title
        // the action bar title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Promo");
        assertEquals("Promo", web.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void logoutClearsTheUserAndRestartsMain() {
        // sign in as the server's code login does
        UserData user = new Gson().fromJson("{\"uid\":7,\"token\":\"t-7\"}", UserData.class);
        UserSession.saveUser(user);
        // Saving the user also sets the token BaseService sends.
        assertEquals("t-7", BaseService.authToken);

        SettingActivity setting = open(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_login_out).performClick();
        assertFalse(UserSession.isLoggedIn());
        // Logging out clears the stored user and empties the token, then restarts the main screen
        // and closes settings.
        assertEquals("", BaseService.authToken);
        assertEquals(TabActivity.class.getName(), started(setting));
        assertTrue(setting.isFinishing());
    }
}
