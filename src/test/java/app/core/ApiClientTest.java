/*
 * Drives ApiClient against the local test server to check what a request carries and how failures
 * reach callbacks. setUp removes any cached user and resets the client, so every test starts
 * signed out. The first test signs in through the login call, saves the user, and reads the
 * headers and body the server recorded for a tracking call; after sign-out it repeats the call and
 * expects onHttpFailure. The second test hands HttpCallback a parsed response with an error code
 * and checks that a toast is shown instead of a call to onHttpResponse.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.UserSession;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.Gson;
import com.js.uangcash.entity.ResponseEntity;
import com.js.uangcash.entity.TrackResponse;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.HttpCallback;
import com.js.uangcash.net.HttpCallbackT;

import java.util.Locale;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Response;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private LocalServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        CacheDoubleUtils.getInstance().remove("USER");
        ApiClient.getClient().reset();
    }

    @Test
    public void signedInRequestCarriesTheHeadersAndAGzipBody() throws Exception {
        AppConfig.instance.setDeviceId("dev-1");
        UserData user = ApiClient.getApi().facebookLogin("628123").execute().body();
        // The login request is sent before any user is saved, so it carries no authorization
        // header.
        assertNull(server.lastRequest("/login/code").headers.get("authorization"));
        UserSession.saveUser(user);

        // execute runs synchronously, so the server has already recorded the request when
        // lastRequest is read.
        assertEquals(200, ApiClient.getApi().track(1).execute().code());
        LocalServer.Request track = server.lastRequest("/track");
        assertEquals("gzip", track.headers.get("content-encoding"));
        // The recorded body reads as plain form text even though the request was sent
        // gzip-encoded.
        assertEquals("product_id=1", track.body);
        assertEquals("Bearer " + user.getToken(), track.headers.get("authorization"));
        assertEquals(String.valueOf(user.getUid()), track.headers.get("user-id"));
        assertEquals("dev-1", track.headers.get("device-id"));
        assertEquals("android", track.headers.get("os-type"));
        assertEquals("1.1.2", track.headers.get("version-name"));
        assertEquals("com.example.lending.channel", track.headers.get("channel"));
        assertEquals("exampleapp", track.headers.get("app-scheme"));
        // The language header is the default locale with underscores turned into hyphens; for
        // example, en_US becomes en-US.
        assertEquals(Locale.getDefault().toString().replace("_", "-"), track.headers.get("accept-language"));

        // Logout drops the token: the call that needs a user gets a 401, which ends in onHttpFailure.
        CacheDoubleUtils.getInstance().remove("USER");
        ApiClient.getClient().reset();
        // A one-slot array lets the anonymous callback store a result that the test method can
        // read, because captured locals must be effectively final.
        final Throwable[] failure = {null};
        ApiClient.getApi().track(1).enqueue(new HttpCallbackT<TrackResponse>() {
            @Override
            public void onHttpResponse(Call<TrackResponse> call, Response<TrackResponse> response) {
            }

            @Override
            public void onHttpFailure(Call<TrackResponse> call, Throwable t) {
                failure[0] = t;
            }
        });
        TestServer.idleUntil(() -> failure[0] != null);
        // The failure message shows that the 401 response reached the callback without a body.
        assertEquals("body is null,", failure[0].getMessage());
        // The repeated call went out without a token after the user was removed and the client
        // reset.
        assertNull(server.lastRequest("/track").headers.get("authorization"));
    }

    @Test
    public void errorCodeShowsTheMessageAsAToast() {
        // Gson builds a response with code 7 and a message directly, so no request is made.
        ResponseEntity<Object> entity = new Gson().fromJson("{\"code\":7,\"msg\":\"limit reached\"}", ResponseEntity.class);
        final boolean[] handled = {false};
        new HttpCallback<Object>() {
            @Override
            public void onHttpResponse(Call<ResponseEntity<Object>> call, Response<ResponseEntity<Object>> response) {
                handled[0] = true;
            }
        }.onResponse(null, Response.success(entity));
        // The main looper is idled so that any posted toast is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("limit reached", ShadowToast.getTextOfLatestToast());
        // The error path consumed the response, so onHttpResponse never ran.
        assertFalse(handled[0]);
    }
}
