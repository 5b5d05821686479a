/*
 * Runs the app inside Robolectric as one JUnit test and walks it screen by screen for at most
 * twelve rounds. In each round it either builds the activity for the pending intent or, when none
 * is pending, taps the next text from host.taps. It then runs the main looper for up to five
 * seconds to catch the next started activity. After an activity opens, or after a tap that opens
 * nothing, it prints the visible texts and dialogs, the server requests and report groups that
 * arrived since the last print, and saves a PNG of the window.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

/**
 * The host's part of the start command: opens the launcher activity (or the activity the
 * manifest names for the link in host.link), lets the main looper run, and follows each activity
 * the app starts, printing every screen it reaches and saving a PNG of it under target/screens.
 */
@RunWith(AppHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /** Shares the server that Start runs outside the sandbox, instead of a sandbox copy of it. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Keeping the localserver package and Start out of instrumentation leaves them with
            // the outer class loader. Start.server read here is then the object main() created,
            // not an unset copy.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("localserver").doNotAcquireClass(Start.class.getName()).build();
        }
    }

    /**
     * Positions in Start.server.requests and logGroups up to which show() has printed, so each
     * screen lists only what arrived after the previous one.
     */
    private int requestsShown;
    private int logsShown;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            // Every permission the manifest requests is granted up front, so runtime permission
            // checks pass without prompts.
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        String link = System.getProperty("host.link", "");
        // The taps come as one space-joined property. Splitting an empty property yields one empty
        // string, which remove("") drops, so an absent property means no taps.
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("host.taps", "").split(" ")));
        taps.remove("");
        // Without a link, the launcher intent is limited to this package. With a link, a VIEW
        // intent lets the manifest's intent filters choose the activity.
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = null;
        ActivityController<? extends Activity> current = null;
        // The twelve-round bound stops the walk even if activities keep starting one another.
        for (int screen = 1; screen <= 12; screen++) {
            if (intent == null) {
                // no new screen: tap the next text given on the command line, if any
                if (activity == null || taps.isEmpty()) {
                    return;
                }
                String text = taps.poll();
                System.out.println("\n--- tap \"" + text + "\"" + (tap(activity, text) ? "" : ": not on the screen"));
            } else {
                ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
                // Only an intent with no explicit component and no matching activity in this app
                // counts as leaving the app; an explicit component is loaded by class name without
                // resolving.
                if (intent.getComponent() == null && target == null) {
                    System.out.println("\n--- handed on outside the app (no activity of its own opens it): " + intent);
                    return;
                }
                String name = intent.getComponent() != null ? intent.getComponent().getClassName() : target.activityInfo.name;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity started = controller.get();
                // An activity that finished during setup and left a result is treated as an answer
                // to the previous one. The result goes back through receiveResult, and the
                // previous activity stays current.
                if (started.isFinishing() && activity != null && shadowOf(started).getResultIntent() != null) {
                    // an activity started for a result answered at once: hand the answer back
                    System.out.println("\n--- " + name + " answered " + shadowOf(started).getResultIntent().getExtras());
                    shadowOf(activity).receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                } else {
                    // the screen left behind goes to the background, as on a device
                    if (current != null) {
                        // Pausing and stopping the previous activity's controller sends it through
                        // its lifecycle before the new one takes over.
                        current.pause().stop();
                    }
                    current = controller;
                    activity = started;
                }
            }
            // After a tap, a screen is printed only when no new activity started, because
            // otherwise the next round builds and prints that activity. After opening an activity,
            // the screen is always printed.
            boolean tapped = intent == null;
            intent = runLooper(app, 5000);
            if (!tapped || intent == null) {
                show(screen, activity);
            }
        }
    }

    /** Clicks the view (or its clickable parent) on the screen or its dialogs whose text starts so. */
    private static boolean tap(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        // Dialog decor views are searched before the activity's, so matching text in a dialog on
        // top wins over the same text underneath.
        for (Dialog dialog : dialogs(activity)) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text);
            // Climbs from the matching text to its nearest clickable ancestor. If none is found
            // the climb ends at the root, whose performClick may return false, and the next root
            // is tried.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null && view.performClick()) {
                return true;
            }
        }
        return false;
    }

    /** The dialogs showing over the activity. */
    private static List<Dialog> dialogs(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context may wrap the activity, so wrappers are unwrapped until an
            // Activity or a non-wrapper is reached. Only dialogs of this activity that are still
            // showing and have a window are kept.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && context == activity) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static View find(View view, String text) {
        // Hidden views and their whole subtrees are skipped. The search is depth-first in child
        // order and matches on startsWith, so a prefix of the label is enough.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for about the given time, or until the app starts an activity. */
    private static Intent runLooper(Application app, long millis) throws InterruptedException {
        // Each pass runs all due main-looper tasks and then takes the first started activity
        // intent. The second idle lets work posted by that start finish before returning. The 50
        // ms sleep gives other threads time to post results, and null means nothing started within
        // the time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(int screen, Activity activity) throws IOException {
        System.out.println();
        // The header adds the link the activity was opened with, if any, and marks activities that
        // are already finishing.
        System.out.println("=== Screen " + screen + ": " + activity.getClass().getName()
                + (activity.getIntent().getData() != null ? "  (" + activity.getIntent().getData() + ")" : "")
                + (activity.isFinishing() ? "  [finished]" : ""));
        View root = activity.getWindow().getDecorView();
        print(root);
        for (Dialog dialog : dialogs(activity)) {
            System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":");
            print(dialog.getWindow().getDecorView());
        }
        for (; requestsShown < Start.server.requests.size(); requestsShown++) {
            LocalServer.Request request = Start.server.requests.get(requestsShown);
            System.out.println("  server took: " + request.method + " " + request.path + " " + request.query);
        }
        for (; logsShown < Start.server.logGroups.size(); logsShown++) {
            System.out.println("  report: " + Start.server.logGroups.get(logsShown));
        }
        // A decor view that was never laid out has zero size and is not drawn. The file name joins
        // the round number and the activity's simple name, and an existing file with that name is
        // overwritten.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clickable text views are printed as buttons and the rest as plain text; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isClickable() ? "  [button] " : "  text: ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
