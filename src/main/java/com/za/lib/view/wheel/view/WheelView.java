/*
 * Shows a vertical strip of fixed-height rows from an AbstractWheelTextAdapter, centred on
 * currentItem, and rebuilds every row when the item, adapter or row count changes. A drag adds up
 * its distance in offset, moves currentItem one item per row height dragged, and shifts the strip
 * by what is left over. Release snaps the strip back, and listeners hear onScrollStarted on the
 * first move and onScrollFinished on release.
 */
package com.za.lib.view.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.za.lib.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import app.wheel.listener.WheelScrollCallback;

/**
 * A picker wheel: visibleItems rows of the adapter with the current item in the middle. Dragging
 * turns it row by row; on release it rests on the row in the middle and the scrolling listeners
 * hear onScrollFinished with the new current item.
 */
public class WheelView extends FrameLayout {

    private int visibleItems = 5;
    private int currentItem = 0;
    private AbstractWheelTextAdapter adapter;
    private final List<WheelScrollCallback> scrollingListeners = new ArrayList<>();
    private final LinearLayout rows;
    private float lastY;
    private float offset;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClipChildren(true);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        currentItem = 0;
        rebuild();
    }

    public void addScrollingListener(WheelScrollCallback listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps into the item range, so with 10 items index 12 becomes 9 and -3 becomes 0; an
        // empty or missing adapter gives 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        rebuild();
    }

    /** Draws the rows again from the adapter (its items changed). */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches && adapter != null) {
            adapter.clearTestViews();
        }
        // Going through setCurrentItem re-clamps the index in case the adapter now has fewer
        // items, then rebuilds.
        setCurrentItem(currentItem);
    }

    private void rebuild() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Dropping the old text views first leaves the adapter's list holding only the rows built
        // below.
        adapter.clearTestViews();
        // Rows run from currentItem - half to currentItem + half. With 5 visible and item 1 that
        // is -1..3, and -1 gets an empty View so item 1 stays in the middle; a count of 4 also
        // gives 5 rows.
        int half = visibleItems / 2;
        int rowHeight = rowHeight();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row;
            if (i >= 0 && i < adapter.getItemsCount()) {
                row = adapter.getItem(i, null, rows);
            } else {
                row = new View(getContext());
            }
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        rows.setTranslationY(0);
        // Called after the rows exist, so the adapter's setCurrentIndex sees the new text views.
        adapter.setCurrentIndex(currentItem);
    }

    private int rowHeight() {
        // 40 dp in pixels, e.g. 80 at density 2; it is both the row height and the drag distance
        // per item.
        return Math.round(40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                offset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    // Iterates over a copy so a listener may add or remove listeners during its
                    // callback.
                    for (WheelScrollCallback l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                int step = rowHeight();
                // Dragging down moves to earlier items: with step 80 and offset 170, two items
                // back and 10 remains; at item 0 the loop stops and offset keeps growing.
                while (offset >= step && currentItem > 0) {
                    offset -= step;
                    currentItem--;
                    rebuild();
                }
                while (offset <= -step && currentItem < adapter.getItemsCount() - 1) {
                    offset += step;
                    currentItem++;
                    rebuild();
                }
                // The strip follows only the leftover, capped at one row either way, so at either
                // end it stops following the finger.
                rows.setTranslationY(Math.max(-step, Math.min(step, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rows.setTranslationY(0);
                offset = 0;
                // A tap with no move never set scrolling, so it notifies no one.
                if (scrolling) {
                    scrolling = false;
                    for (WheelScrollCallback l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
