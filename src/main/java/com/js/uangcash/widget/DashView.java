/*
 * Draws a dashed line, horizontal or vertical, as a custom view. The constructor reads the dash
 * length, gap, stroke width, color and orientation from layout attributes into the paint and
 * fields. onMeasure sets contentWidth and contentHeight, which bound the drawing loops, so
 * measurement must run before drawing. onDraw then picks one of the two dash routines.
 */
package com.js.uangcash.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import widget.res.attrs.Styleable;

public class DashView extends View {

    public Paint dashPaint;

    public float dashLength;
    public float dashGap;
    public float dashStrokeWidth;
    public int dashColor;

    public int orientation = 0;
    public int contentWidth;
    public int contentHeight;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.DashView);
        // Attributes are read by position in Styleable.DashView. When unset, length and gap
        // default to 100 and stroke width to 10.
        dashLength = attributes.getDimension(1, 100);
        dashStrokeWidth = attributes.getDimension(3, 10);
        dashGap = attributes.getDimension(4, 100);
        dashColor = attributes.getColor(2, 0xFF9E9E9E);
        orientation = attributes.getInteger(0, 0);
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(dashStrokeWidth);
        attributes.recycle();
    }

    public void drawHorizontalDashes(Canvas canvas) {
        canvas.save();
        float[] points = new float[4];
        points[0] = 0;
        points[1] = 0;
        // Each drawn segment spans dashLength and each step moves by dashLength + dashGap, so
        // dashGap is the blank between segments. With defaults of 100 and 100 the step is 200,
        // so a content width of 450 gets segments at 0, 200 and 400.
        points[2] = dashLength;
        points[3] = 0;
        // The stroke is centered on the line, so shifting by half its width keeps it inside a view
        // whose height is dashStrokeWidth.
        canvas.translate(0, dashStrokeWidth / 2);
        float x = 0;
        while (x <= contentWidth) {
            canvas.drawLines(points, dashPaint);
            canvas.translate(dashGap + dashLength, 0);
            x += dashLength + dashGap;
        }
        // Restoring undoes all the accumulated translations, so later drawing on this canvas
        // starts from the original origin.
        canvas.restore();
    }

    public void drawVerticalDashes(Canvas canvas) {
        canvas.save();
        float[] points = new float[4];
        points[0] = 0;
        points[1] = 0;
        points[2] = 0;
        points[3] = dashLength;
        canvas.translate(dashStrokeWidth / 2, 0);
        float y = 0;
        // This uses the same stepping as the horizontal case, bounded by contentHeight. The last
        // segment can overrun the bound by up to dashLength.
        while (y <= contentHeight) {
            canvas.drawLines(points, dashPaint);
            canvas.translate(0, dashGap + dashLength);
            y += dashLength + dashGap;
        }
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any orientation other than 1 draws horizontally, while onMeasure treats only 0 as
        // horizontal.
        if (orientation != 1) {
            drawHorizontalDashes(canvas);
        } else {
            drawVerticalDashes(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        contentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int measuredWidth;
        int measuredHeight;
        if (orientation == 0) {
            measuredWidth = contentWidth;
            // The cast truncates the stroke width, so 10.7 gives a height of 10.
            measuredHeight = (int) dashStrokeWidth;
        } else {
            measuredWidth = (int) dashStrokeWidth;
            measuredHeight = contentHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
