package com.js.uangcash.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.idr.danagampang.cockles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashViewTest {

    private DashView inflate(String orientation) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dashOrientation, orientation)
                .addAttribute(R.attr.dashLength, "4px")
                .addAttribute(R.attr.dashColor, "#FF0000")
                .addAttribute(R.attr.dashWidth, "2px")
                .addAttribute(R.attr.dashGap, "6px")
                .build();
        return new DashView(activity, attrs);
    }

    private static Bitmap draw(DashView view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void horizontalDashesSpanTheWidthWithTheStrokeAsHeight() {
        DashView view = inflate("horizontal");
        assertEquals(Color.RED, view.dashColor);
        Bitmap bitmap = draw(view, 30, 50);
        assertEquals(30, view.getMeasuredWidth());
        assertEquals(2, view.getMeasuredHeight());
        // segments of 6px every 10px: painted at 1 and 11, blank at 8 and 18
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.RED, bitmap.getPixel(11, 1));
        assertEquals(0, bitmap.getPixel(8, 1));
        assertEquals(0, bitmap.getPixel(18, 1));
    }

    @Test
    public void verticalDashesSpanTheHeightWithTheStrokeAsWidth() {
        DashView view = inflate("vertical");
        Bitmap bitmap = draw(view, 50, 30);
        assertEquals(2, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.RED, bitmap.getPixel(1, 21));
        assertEquals(0, bitmap.getPixel(1, 8));
    }
}
