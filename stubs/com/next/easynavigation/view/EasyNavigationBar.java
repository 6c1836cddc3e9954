// Stands in for EasyNavigationBar 2.x (com.next.easynavigation): the main shell's bottom tab bar. It holds the
// pages (one fragment per tab, in a ViewPager) above a row of tabs with an icon and a title; a tap switches the
// page unless the listener intercepts it; each tab can show a red dot or a message count.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    /** A fixed id, so FragmentPagerAdapter's fragment tags stay the same when the activity is made again. */
    private static final int PAGER_ID = 0x00ea5e01;

    public interface OnTabClickListener {
        /** A tap on a tab that is not the current one; true keeps the page from switching. */
        boolean onTabSelectEvent(View view, int position);

        /** A tap on the current tab; true ends the handling there. */
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0], selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = 0xff666666, selectTextColor = 0xff333333;
    /**
     * navigationBackground has no setter in this stub, so the tab row is always white.
     * EasyNavigationBar has a navigationBackground(int) option that sets this colour.
     */
    private int navigationBackground = 0xffffffff, lineColor = 0xffcccccc, msgPointColor = 0xffff0000;
    private float tabTextSize = 12, tabTextTop = 2, iconSize = 22, navigationHeight = 60, lineHeight = 1;
    private float msgPointTextSize = 9, msgPointSize = 18, msgPointLeft = -10, msgPointTop = -12;
    private float hintPointSize = 6, hintPointLeft = -3, hintPointTop = -3;
    /**
     * smoothScroll has no setter in this stub and stays false, so switching tabs never animates
     * the page change. EasyNavigationBar has a smoothScroll(boolean) option that turns this
     * animation on.
     */
    private boolean smoothScroll, canScroll;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;

    private final NoSwipePager viewPager;
    private final View lineView;
    private final LinearLayout navigationLayout;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    private final List<TextView> msgPoints = new ArrayList<>();
    private int current;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new NoSwipePager(context);
        viewPager.setId(PAGER_ID);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        lineView = new View(context);
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        navigationLayout = new LinearLayout(context);
        navigationLayout.setOrientation(HORIZONTAL);
        addView(navigationLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public EasyNavigationBar titleItems(String[] titleItems) { this.titleItems = titleItems; return this; }
    public EasyNavigationBar normalIconItems(int[] normalIconItems) { this.normalIconItems = normalIconItems; return this; }
    public EasyNavigationBar selectIconItems(int[] selectIconItems) { this.selectIconItems = selectIconItems; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) { this.fragmentList = fragmentList; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; return this; }
    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }
    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }
    public EasyNavigationBar tabTextSize(float size) { tabTextSize = size; return this; }
    public EasyNavigationBar tabTextTop(float top) { tabTextTop = top; return this; }
    public EasyNavigationBar iconSize(float size) { iconSize = size; return this; }
    public EasyNavigationBar msgPointTextSize(float size) { msgPointTextSize = size; return this; }
    public EasyNavigationBar msgPointSize(float size) { msgPointSize = size; return this; }
    public EasyNavigationBar msgPointLeft(float left) { msgPointLeft = left; return this; }
    public EasyNavigationBar msgPointTop(float top) { msgPointTop = top; return this; }
    public EasyNavigationBar msgPointColor(int color) { msgPointColor = color; refreshBadges(); return this; }
    public EasyNavigationBar navigationHeight(float height) { navigationHeight = height; return this; }
    public EasyNavigationBar lineHeight(float height) { lineHeight = height; return this; }
    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }
    public EasyNavigationBar canScroll(boolean can) { canScroll = can; return this; }
    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) { onTabClickListener = listener; return this; }
    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) { onTabLoadListener = listener; return this; }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Makes the pages and the tabs from what was set, and shows the first tab. */
    public void build() {
        viewPager.canScroll = canScroll;
        if (fragmentManager != null) {
            viewPager.setAdapter(new ViewPagerAdapter(fragmentManager, fragmentList));
            viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        }
        lineView.setBackgroundColor(lineColor);
        lineView.getLayoutParams().height = Math.max(0, dp(lineHeight) / 2);
        navigationLayout.setBackgroundColor(navigationBackground);
        navigationLayout.removeAllViews();
        icons.clear();
        titles.clear();
        hintPoints.clear();
        msgPoints.clear();
        for (int i = 0; i < titleItems.length; i++) {
            View tab = makeTab(i);
            tab.setMinimumHeight(dp(navigationHeight));
            navigationLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        select(viewPager.getCurrentItem());
        if (onTabLoadListener != null) onTabLoadListener.onTabLoadCompleteEvent();
    }

    private View makeTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
        TextView title = new TextView(context);
        title.setText(titleItems[index]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSize);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(tabTextTop);
        column.addView(title, titleParams);
        tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int half = dp(iconSize) / 2;
        View hint = new View(context);
        hint.setBackground(circle(0xffff0000));
        hint.setVisibility(GONE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(hintPointSize), dp(hintPointSize), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        hintParams.leftMargin = 2 * (half - dp(-hintPointLeft) + dp(hintPointSize) / 2);
        hintParams.topMargin = Math.max(0, dp(8) + dp(hintPointTop) + dp(hintPointSize) / 2);
        tab.addView(hint, hintParams);

        TextView msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setTextColor(0xffffffff);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, msgPointTextSize);
        msg.setMinWidth(dp(msgPointSize));
        msg.setPadding(dp(3), 0, dp(3), 0);
        msg.setBackground(circle(msgPointColor));
        msg.setVisibility(GONE);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(msgPointSize), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        msgParams.leftMargin = 2 * (half - dp(-msgPointLeft) + dp(msgPointSize) / 2);
        msgParams.topMargin = Math.max(0, dp(8) + dp(msgPointTop) + dp(msgPointSize) / 2);
        tab.addView(msg, msgParams);

        icons.add(icon);
        titles.add(title);
        hintPoints.add(hint);
        msgPoints.add(msg);
        tab.setOnClickListener(v -> onTabTap(v, index));
        return tab;
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(1000);
        shape.setColor(color);
        return shape;
    }

    private void onTabTap(View view, int index) {
        if (index == current) {
            if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(view, index);
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, index)) return;
        selectTab(index, smoothScroll);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == position;
            int[] set = on ? selectIconItems : normalIconItems;
            if (i < set.length) icons.get(i).setImageResource(set[i]);
            titles.get(i).setTextColor(on ? selectTextColor : normalTextColor);
        }
    }

    /** Shows that tab's page (and marks the tab) without asking the listener. */
    public void selectTab(int position, boolean smooth) {
        if (position < 0 || position >= titleItems.length) return;
        if (viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, smooth);
        }
        select(position);
    }

    /** The red dot of one tab. */
    public void setHintPoint(int position, boolean isShow) {
        if (position >= 0 && position < hintPoints.size()) hintPoints.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    /** The count badge of one tab: hidden below 1, "99+" above 99. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= msgPoints.size()) return;
        TextView msg = msgPoints.get(position);
        msg.setText(count > 99 ? "99+" : String.valueOf(count));
        msg.setVisibility(count < 1 ? GONE : VISIBLE);
    }

    private void refreshBadges() {
        for (TextView msg : msgPoints) msg.setBackground(circle(msgPointColor));
    }

    private static final class NoSwipePager extends ViewPager {
        boolean canScroll;

        NoSwipePager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
