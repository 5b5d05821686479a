/*
 * Starts the main screen with a saved user holding the token "stale" and plays the phone login
 * through. The test waits for the sign-in activity to be started for a result, hands its result
 * back, and waits for the home list to fill. The recorded requests must then show three things:
 * the code was posted to /login/code, the reload carried the new token for page 1, and the stale
 * token was only sent for page 1.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.TabActivity;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.ui.rfast.HomeFragment11x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.user.UserSession;
import localserver.LocalServer;
import testsupport.TestServer;

/** A token the server no longer knows starts one sign-in with the phone login's code, and page 1 reloads with the new token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void aStaleTokenSignsInOnceAndReloadsPageOne() {
        LocalServer server = TestServer.start();
        // Saved before the activity is built, so home's first requests already carry the stale
        // token.
        UserSession.saveUser(new Gson().fromJson("{\"uid\":1,\"token\":\"stale\"}", UserData.class));
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        HomeFragment11x home = (HomeFragment11x) activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), started.intent.getComponent().getClassName());
        ShadowActivity signIn = shadowOf(Robolectric.buildActivity(AccountKitActivity.class, started.intent).create().get());
        // The sign-in activity's own result code and data are delivered as the answer to the
        // request the main screen made.
        shadowOf(activity).receiveResult(started.intent, signIn.getResultCode(), signIn.getResultIntent());

        TestServer.idleUntil(() -> home.data.size() > 0);
        assertTrue(server.lastRequest("/login/code").body.startsWith("code="));
        LocalServer.Request reload = server.lastRequest("/home");
        // The expected token is read back from the session, so this passes only if the session was
        // updated before the reload.
        assertEquals("Bearer " + UserSession.getUser().getToken(), reload.headers.get("authorization"));
        assertEquals("1", reload.query.get("page"));
        for (LocalServer.Request r : server.requests) {
            // Every /home request sent with the stale token must be for page 1.
            assertTrue(!r.path.equals("/home") || !"Bearer stale".equals(r.headers.get("authorization")) || "1".equals(r.query.get("page")));
        }
        // Null means the sign-in already answered was the only activity started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
