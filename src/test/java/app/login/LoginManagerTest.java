/*
 * Runs the phone login from a plain fragment and feeds the sign-in activity's result back to the
 * host, recording which LoginListener callback fires. The helper wires the listener after
 * startLogin, then delivers two results: the sign-in's own and an empty one. The single-entry
 * expectations show only the first reaches the listener. The sign-in's answer is chosen through
 * the "accountkit.answer" system property, which is removed after each test.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** LoginManager starts the phone login for request 43; LoginFragment hands each outcome to its listener. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    /**
     * Shared by every login call in a test, so it must be cleared between logins, as the test
     * does.
     */
    private final List<String> heard = new ArrayList<>();
    private final LoginListener listener = new LoginListener() {
        public void onCodeSuccess(String code) { heard.add("code"); }
        public void onTokenSuccess(String token) { heard.add("token"); }
        public void onError(String error) { heard.add("error:" + error); }
        public void onCancelled() { heard.add("cancelled"); }
    };

    @After
    public void clearAnswer() {
        System.clearProperty("accountkit.answer");
    }

    /** Starts a login from a fragment, lets the sign-in activity answer, and returns what the listener heard. */
    private List<String> login(String answer) {
        // A null answer leaves the property unset.
        if (answer != null) System.setProperty("accountkit.answer", answer);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        LoginManager manager = new LoginManager(page);
        manager.startLogin(LoginManager.LoginType.CODE);
        // Set after startLogin but before any result is delivered, so every callback lands in this
        // test's list.
        manager.provider.get().listener = listener;
        // A second manager for the same fragment gets the same provider instance.
        assertSame(manager.provider.get(), new LoginManager(page).provider.get());

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), started.intent.getComponent().getClassName());
        // Creating the sign-in activity from the started intent lets it set its result code and
        // data. These are then passed back to the host as the answer to that request.
        ShadowActivity signIn = shadowOf(Robolectric.buildActivity(AccountKitActivity.class, started.intent).create().get());
        shadowOf(host).receiveResult(started.intent, signIn.getResultCode(), signIn.getResultIntent());
        // A second, empty result for the same request; the expected lists show it adds no
        // callback.
        shadowOf(host).receiveResult(started.intent, 0, null);
        return heard;
    }

    @Test
    public void cancelAndErrorReachTheListener() {
        assertEquals("[cancelled]", login("cancel").toString());
        heard.clear();
        assertEquals("[error:The login request was invalidated]", login("error").toString());
    }
}
