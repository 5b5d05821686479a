package com.js.uangcash.widget.wheelview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ui.option.OptionPopup;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /** Drags by dy pixels over the given time (ms), then waits until the wheel reports an item. */
    private static String drag(OptionPopup popup, float dy, long duration) {
        WheelView view = popup.wheelView;
        popup.selectedItem = null;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration * i / 4,
                    MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
        TestServer.idleUntil(() -> popup.selectedItem != null);
        return popup.selectedItem;
    }

    @Test
    public void notCyclicStopsAtTheFirstAndLastItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionPopup popup = new OptionPopup(activity, null,
                Arrays.asList("7", "14", "21", "30", "60", "90"), 2, 2);
        WheelView view = popup.wheelView;
        float item = view.getItemHeight();
        // flung far down and far up, past the first and the last item: it stops on them
        assertEquals("7", drag(popup, item * 20, 1000));
        assertEquals(-2 * item, view.getTotalScrollY(), 1.5f);
        assertEquals("90", drag(popup, -item * 20, 1000));
        assertEquals(3 * item, view.getTotalScrollY(), 1.5f);
        assertEquals(5, view.getCurrentItem());
        // a slow drag by a little more than a row settles on the row above
        assertEquals("60", drag(popup, item * 1.2f, 3000));
        assertEquals(2 * item, view.getTotalScrollY(), 1.5f);
    }
}
