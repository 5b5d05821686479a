package host;

import java.io.IOException;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main (start.sh): starts the local server, points the app at it and runs the
 * app in Robolectric through {@link AppHost}. Arguments: an optional link to open instead of the
 * launcher activity ("-" for the launcher), then the texts to tap, one by one, whenever the app
 * opens no new screen by itself.
 */
public final class Start {
    public static LocalServer server;

    public static void main(String[] args) throws IOException {
        server = new LocalServer(0);
        System.setProperty("app.server", server.getBaseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("host.link", args.length > 0 && !args[0].equals("-") ? args[0] : "");
        System.setProperty("host.taps", args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "");
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
