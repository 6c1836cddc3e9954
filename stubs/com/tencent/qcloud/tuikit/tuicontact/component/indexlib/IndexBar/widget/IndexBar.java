// Stand-in for TUIContact's IndexBar (com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget): a
// column of index letters; touching a letter shows it in the hint view and scrolls the list to its first entry.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {
    private static final List<String> ALL = Arrays.asList("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split(""));

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>(ALL);
    private List<ContactItemBean> sourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    /** True shows only the letters that the data has. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Uses each item's suspension tag as already set and keeps the list in its given order. The
     * library's IndexBar first fills each item's index tag from the pinyin of its name and sorts
     * the list. This stub converts and sorts nothing.
     */
    public IndexBar setSourceDatas(List<ContactItemBean> datas) {
        sourceDatas = datas;
        letters = new ArrayList<>();
        for (String l : ALL) {
            if (!needRealIndex || position(l) >= 0) letters.add(l);
        }
        requestLayout();
        invalidate();
        return this;
    }

    private int position(String letter) {
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getSuspensionTag())) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (paint.getTextSize() * 2);
        int h = (int) (paint.getTextSize() * 1.5f * letters.size());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) return;
        float step = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        int i = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / getHeight() * letters.size())));
        String letter = letters.get(i);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedShowTextView != null) pressedShowTextView.setVisibility(GONE);
            return true;
        }
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(letter);
        }
        int pos = position(letter);
        if (pos >= 0 && layoutManager != null) layoutManager.scrollToPositionWithOffset(pos, 0);
        return true;
    }
}
