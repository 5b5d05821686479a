/*
 * Builds a DashView from attributes in a plain activity, measures it with exact specs, lays it out
 * and draws it into a bitmap. The tests then check its measured size, its colour and which pixels
 * the dashes cover. Both tests use 4 px dashes with a 2 px stroke and 6 px gaps, so one dash
 * repeats every 10 px.
 */
package com.js.uangcash.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import com.idr.danagampang.cockles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas paint real pixels, which the getPixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashViewTest {

    private DashView inflate(String orientation, String color) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dashOrientation, orientation)
                .addAttribute(R.attr.dashLength, "4px")
                .addAttribute(R.attr.dashWidth, "2px")
                .addAttribute(R.attr.dashGap, "6px");
        if (color != null) {
            attrs.addAttribute(R.attr.dashColor, color);
        }
        return new DashView(activity, attrs.build());
    }

    /**
     * Even with EXACTLY specs, the view reports its stroke width across the dash axis. The bitmap
     * is therefore sized from the measured size, and Math.max(1, ...) keeps createBitmap from
     * receiving a zero dimension.
     */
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
        DashView view = inflate("horizontal", "#FF0000");
        assertEquals(Color.RED, view.dashColor);
        Bitmap bitmap = draw(view, 30, 50);
        assertEquals(30, view.getMeasuredWidth());
        // The requested height of 50 is replaced by the 2 px stroke width.
        assertEquals(2, view.getMeasuredHeight());
        // dashes of 4px every 10px: painted at 1 and 11, blank at 5 and 15
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.RED, bitmap.getPixel(11, 1));
        // The first dash covers x 0 to 3, the gap 4 to 9 and the next dash 10 to 13. So x 1 and 11
        // are painted, while 5 and 15 fall in gaps and stay fully transparent.
        assertEquals(0, bitmap.getPixel(5, 1));
        assertEquals(0, bitmap.getPixel(15, 1));
    }

    @Test
    public void verticalDashesSpanTheHeightWithTheStrokeAsWidth() {
        // no colour attribute: the default grey is opaque
        DashView view = inflate("vertical", null);
        Bitmap bitmap = draw(view, 50, 30);
        assertEquals(2, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());
        // Same 10 px pattern along y: rows 1 and 11 lie inside dashes, rows 5 and 15 in gaps.
        assertEquals(0xFF9E9E9E, bitmap.getPixel(1, 1));
        assertEquals(0xFF9E9E9E, bitmap.getPixel(1, 11));
        assertEquals(0, bitmap.getPixel(1, 5));
        assertEquals(0, bitmap.getPixel(1, 15));
    }
}
