/*
 * Vertical picker whose position is one number, totalScrollY, counted from initPosition: dragging
 * changes it directly, and on release smoothScroll snaps it to the nearest row unless the gesture
 * detector took the event. Scroll work runs as TimerTasks on one lazily made timer, one task at a
 * time, and a new schedule or touch cancels the previous one. getCurrentItem and onDraw both turn
 * the distance into indexes, wrapping them when cyclic and otherwise limiting them to the item
 * range. Selection is reported by posting to the wheel's own handler when a listener is set.
 */
package com.js.uangcash.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.option.wheel.action.SelectItemRunnable;
import app.ui.option.wheel.adapter.WheelAdapter;
import app.ui.option.wheel.gesture.FlingListener;
import app.ui.option.wheel.gesture.WheelTouchListener;
import app.ui.option.wheel.item.WheelItem;
import app.ui.option.wheel.task.FlingTask;
import app.ui.option.wheel.task.ScrollHandler;
import app.ui.option.wheel.task.SmoothScrollTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel picker: draws the adapter's items in rows with the selected one between two lines in
 * the middle, scrolls by drag and fling, settles on the nearest item and reports it to the
 * listener. totalScrollY is the scroll distance from initPosition, in pixels.
 */
public class WheelView extends View {

    /** How a scroll ended before the wheel settles on an item. */
    public enum ScrollAction { FLING, DRAG }

    /**
     * onMeasure asks for five rows of height, while onDraw draws seven so the rows sliding in at
     * the edges are also painted.
     */
    public static final int VISIBLE_ITEMS = 5;

    public final ScrollHandler handler = new ScrollHandler(this);
    public final GestureDetector gestureDetector;
    /**
     * Made on the first schedule as a daemon thread, so it cannot keep the process alive; task is
     * the single job it is running.
     */
    public Timer timer;
    public TimerTask task;

    public WheelAdapter adapter;
    public WheelTouchListener listener;
    /**
     * When false, clampScroll keeps the scroll between the first and the last item instead of
     * wrapping.
     */
    public boolean cyclic = true;
    /**
     * Row height is text size times this; text 36 px with 2 gives 72 px rows.
     */
    public float lineSpacingMultiplier = 2f;
    public float itemHeight;
    /**
     * Volatile because scroll tasks run on the timer's thread while touch handling and drawing use
     * the UI thread.
     */
    public volatile float totalScrollY;
    public int initPosition;
    /**
     * Raw screen Y of the last touch event, so the view's own movement does not skew the drag.
     */
    public float previousY;

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        textPaint.setColor(Color.parseColor("#A8A8A8"));
        centerTextPaint.setColor(Color.parseColor("#2A2A2A"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        // Sets itemHeight before the first measure; with it still 0, onMeasure would ask for no
        // height and onDraw would skip.
        setTextSize(18f);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        centerTextPaint.setTypeface(typeface);
        measureItemHeight();
    }

    /** Size in sp, like TextView.setTextSize. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        centerTextPaint.setTextSize(px);
        measureItemHeight();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        measureItemHeight();
    }

    public void measureItemHeight() {
        itemHeight = centerTextPaint.getTextSize() * lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(WheelTouchListener listener) {
        this.listener = listener;
    }

    public static WheelTouchListener getSelectedListener(WheelView view) {
        return view.listener;
    }

    /** Starts over from this item: the scroll distance is measured from it. */
    public void setCurrentItem(int index) {
        // Stops a running fling or settle so it cannot move the wheel off the new position.
        cancelScroll();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /** The item nearest the middle line. */
    public int getCurrentItem() {
        int count = getItemsCount();
        // With initPosition 3, itemHeight 40 and totalScrollY 50, round(1.25) is 1, giving 4; the
        // itemHeight check avoids dividing by zero before text size is set.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        if (count == 0) {
            return 0;
        }
        // Cyclic with 10 items turns -1 into ((-1 % 10) + 10) % 10 = 9; otherwise the index is
        // held between 0 and count - 1.
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The wheel's own handler: the scroll tasks post their steps to it (see ScrollHandler). */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void fling(float velocityY) {
        schedule(new FlingTask(this, velocityY));
    }

    /** Moves by the distance to the nearest item, then reports it. */
    public void smoothScroll(ScrollAction action) {
        // Normalizes the remainder into 0..itemHeight even for negative distances: with itemHeight
        // 40 and totalScrollY -50, -10 becomes 30, which is past half, so the move is +10 to -40;
        // a remainder of 15 gives -15.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        offset = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        // The cast drops any fraction of a pixel from the move.
        schedule(new SmoothScrollTask(this, (int) offset));
    }

    public void schedule(TimerTask next) {
        cancelScroll();
        if (timer == null) {
            timer = new Timer("WheelView", true);
        }
        task = next;
        // Starts at once and repeats every 10 ms until the task is cancelled.
        timer.schedule(next, 0, 10);
    }

    public void cancelScroll() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void onItemSelected() {
        if (listener != null) {
            handler.post(new SelectItemRunnable(this));
        }
    }

    /** Lowest and highest scroll distance when not cyclic: the first and the last item. */
    public float clampScroll(float y) {
        if (cyclic) {
            return y;
        }
        // Example with initPosition 2, itemHeight 40 and 5 items: minY -80 shows item 0 and maxY
        // (5 - 1 - 2) × 40 = 80 shows item 4.
        float minY = -initPosition * itemHeight;
        float maxY = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(minY, Math.min(maxY, y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; a true result, such as a fling on release, skips
        // the drag settle below.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers rawY, so the distance grows and later items move to
                // the middle.
                totalScrollY = clampScroll(totalScrollY + previousY - event.getRawY());
                previousY = event.getRawY();
                invalidate();
                break;
            // Every other action, UP and CANCEL among them, ends the drag here.
            default:
                if (!flung) {
                    smoothScroll(ScrollAction.DRAG);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Claiming every event keeps the rest of the gesture coming after DOWN.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows of 72 px ask for 360 px, which resolveSize then fits to the parent's limits.
        int height = (int) Math.ceil(itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the running task so it no longer moves a detached view.
        cancelScroll();
        super.onDetachedFromWindow();
    }

    public String textOf(int index) {
        Object item = adapter.formatItem(index);
        // Non-WheelItem values go through String.valueOf, so a null prints as "null".
        return item instanceof WheelItem ? ((WheelItem) item).getText() : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Floor keeps shift within 0..itemHeight for negative distances too: totalScrollY 100 over
        // 40 gives first 2 and shift 20, while -10 gives first -1 and shift 30.
        int first = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - first * itemHeight;
        Paint.FontMetrics metrics = centerTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this offset centers the glyphs vertically on
        // y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // half is 3, so rows -3 to 3 are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = initPosition + first + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * itemHeight - shift;
            // Only the row within half an item of the middle gets the dark paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerTextPaint : textPaint;
            canvas.drawText(textOf(index), centerX, y + baseline, paint);
        }
    }
}
