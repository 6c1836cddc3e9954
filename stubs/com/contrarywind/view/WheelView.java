// Stands in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of text items that is
// dragged or flung and settles on one item. The fling and settle steps are the app's app.wheel classes.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.gesture.FlingListener;
import app.wheel.scroll.ItemScrollTask;
import app.wheel.scroll.SmoothScrollTask;
import app.wheel.scroll.WheelHandler;

public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    private static final int VISIBLE_ITEMS = 7;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Handler handler;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private List<?> items = new ArrayList<>();
    private String label;
    private boolean loop;
    private int initPosition;
    private volatile float totalScrollY;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        setTextSize(18);
        paintOuter.setColor(0xffa8a8a8);
        paintCenter.setColor(0xff2a2a2a);
        paintLine.setColor(0xffd5d5d5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    // ---- content ----

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(0);
    }

    public void setLabel(String label) { this.label = label; invalidate(); }
    public void setCyclic(boolean cyclic) { loop = cyclic; }
    public void setTextSize(float sp) {
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }
    public void setTextColorOut(int color) { paintOuter.setColor(color); invalidate(); }
    public void setTextColorCenter(int color) { paintCenter.setColor(color); invalidate(); }
    public void setTypeface(Typeface font) { paintOuter.setTypeface(font); paintCenter.setTypeface(font); invalidate(); }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }

    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = Math.max(0, Math.min(index, Math.max(0, getItemsCount() - 1)));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int n = getItemsCount();
        if (n == 0) return 0;
        int pos = initPosition + Math.round(totalScrollY / getItemHeight());
        return loop ? ((pos % n) + n) % n : Math.max(0, Math.min(n - 1, pos));
    }

    // ---- members used by the scroll tasks (app.wheel) ----

    public boolean isLoop() { return loop; }
    public float getTotalScrollY() { return totalScrollY; }
    public void setTotalScrollY(float totalScrollY) { this.totalScrollY = totalScrollY; }
    public int getInitPosition() { return initPosition; }
    public int getItemsCount() { return items.size(); }
    public float getItemHeight() { return paintCenter.getTextSize() * 2.2f; }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Inertia after a fling with this vertical speed. */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Moves the wheel so that an item sits exactly in the middle. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float h = getItemHeight();
        float rest = ((totalScrollY % h) + h) % h;
        int offset = (int) (rest > h / 2 ? h - rest : -rest);
        future = executor.scheduleWithFixedDelay(new ItemScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            final int index = getCurrentItem();
            postDelayed(() -> onItemSelectedListener.onItemSelected(index), 200L);
        }
    }

    // ---- view ----

    private String textOf(Object item) {
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : item instanceof Integer ? String.format("%02d", (Integer) item) : String.valueOf(item);
        // The label is appended to every item here, while the library by default draws it once,
        // beside the centred item.
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        if (n == 0) return;
        float h = getItemHeight();
        float centerY = getHeight() / 2f;
        // Rows are drawn flat and a fixed 2.2 text sizes apart here, while the library draws them
        // curved round a drum and spaces them by its line-spacing multiplier.
        int change = (int) Math.floor(totalScrollY / h);
        float shift = totalScrollY - change * h;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (loop) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + i * h - shift;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(items.get(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float h = getItemHeight();
                    float top = -initPosition * h, bottom = (getItemsCount() - 1 - initPosition) * h;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // A tap never brings the tapped item to the centre here. The library treats a
                // short touch as a click and scrolls to the item under it.
                if (!fling) smoothScroll(ACTION.DAGGLE);
        }
        return true;
    }
}
