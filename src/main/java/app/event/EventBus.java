package app.event;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.js.uangcash.App;

/**
 * The app's event bus. Events are handled on the main thread: a ToastEvent shows a Toast with its
 * text.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (event instanceof ToastEvent) {
                    Toast.makeText(App.getContext(), ((ToastEvent) event).msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
