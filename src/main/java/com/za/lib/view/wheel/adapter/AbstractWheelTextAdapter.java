package com.za.lib.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a WheelView: each row is the item layout with the item's text in its text view
 * (itemTextResource, or the whole row when that is 0). The text views of the rows on screen are
 * kept (getTestViews) so a subclass can restyle them in setCurrentIndex.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentIndex;
    protected int maxTextSize;
    protected int minTextSize;
    private final List<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** The row for index: convertView reused when given, otherwise inflated. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        TextView text = itemTextResourceId == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        text.setText(getItemText(index));
        if (!textViews.contains(text)) {
            textViews.add(text);
        }
        return view;
    }

    /** The item now in the middle of the wheel. */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public List<View> getTestViews() {
        return textViews;
    }

    /** Forgets the rows the wheel no longer shows. */
    public void clearTestViews() {
        textViews.clear();
    }
}
