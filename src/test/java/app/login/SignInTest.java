package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.TabActivity;
import com.js.uangcash.ui.rfast.HomeFragment11x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.user.UserSession;
import localserver.LocalServer;
import testsupport.TestServer;

/** A signed-out tap on a home product signs in with the phone login's code and reloads the page with the token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void aSignedOutTapEndsSignedIn() {
        LocalServer server = TestServer.start();
        CacheDoubleUtils.getInstance().remove("USER");
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        HomeFragment11x home = (HomeFragment11x) activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        TestServer.idleUntil(() -> home.listView != null && home.listView.getChildCount() > home.adapter.getHeaderLayoutCount());
        assertFalse(UserSession.isLoggedIn());

        RecyclerView.ViewHolder row = home.listView.findViewHolderForAdapterPosition(home.adapter.getHeaderLayoutCount());
        row.itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ShadowActivity signIn = shadowOf(Robolectric.buildActivity(AccountKitActivity.class, started.intent).create().get());
        shadowOf(activity).receiveResult(started.intent, signIn.getResultCode(), signIn.getResultIntent());

        TestServer.idleUntil(() -> server.lastRequest("/home").headers.containsKey("authorization"));
        assertTrue(server.lastRequest("/login/code").body.startsWith("code="));
        assertEquals("Bearer " + UserSession.getUser().getToken(), server.lastRequest("/home").headers.get("authorization"));
    }
}
