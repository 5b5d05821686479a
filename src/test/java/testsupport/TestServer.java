package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ApiClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Starts the local server once, points the app at it (system property app.server) and rebuilds
 * the API client, which App built at start. Call start() in a test's @Before.
 */
public final class TestServer {
    private static LocalServer server;

    public static synchronized LocalServer start() {
        if (server == null) {
            try {
                server = new LocalServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("app.server", server.getBaseUrl());
        ApiClient.getInstance().initService();
        return server;
    }

    /** Runs the main looper, with short waits, until done is true; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
