package com.js.uangcash.widget.wheelview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.option.wheel.adapter.WheelAdapter;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private static WheelView wheel(int count, int current) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView view = new WheelView(activity);
        view.setCyclic(false);
        view.setAdapter(new WheelAdapter<String>() {
            public int getItemCount() { return count; }
            public Object formatItem(int index) { return "item " + index; }
        });
        view.setCurrentItem(current);
        activity.setContentView(view, new FrameLayout.LayoutParams(-1, -2));
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** Drags by dy pixels over the given time (ms), then lets the wheel settle. */
    private static void drag(WheelView view, float dy, long duration) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration * i / 4,
                    MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
        for (int i = 0; i < 300 && view.task != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notCyclicStopsAtTheFirstAndLastItem() throws Exception {
        WheelView view = wheel(6, 2);
        float item = view.getItemHeight();
        drag(view, item * 20, 2000); // slow drag far down: past the first item
        assertEquals(0, view.getCurrentItem());
        assertEquals(-2 * item, view.getTotalScrollY(), item / 2);
        drag(view, -item * 3, 40); // fast fling up, far past the last item
        assertEquals(5, view.getCurrentItem());
        drag(view, item * 1.2f, 3000); // slow drag by a little more than one row settles on the row above
        assertEquals(4, view.getCurrentItem());
        assertEquals(2 * item, view.getTotalScrollY(), 1.5f);
    }
}
