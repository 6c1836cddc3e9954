/*
 * Styles the text rows of a wheel picker so the selected entry stands out. Subclasses decide what
 * counts as selected in isItemSelected. setCurrentIndex walks every view from getTestViews and
 * gives the selected one the blue1 colour at maxTextSize, and the rest opaque black at
 * minTextSize.
 */
package app.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.tencent.live.R;

import com.za.lib.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.List;

public abstract class WheelTextAdapter extends AbstractWheelTextAdapter {
    public int maxTextSize;
    public int minTextSize;

    public WheelTextAdapter(Context context, int currentItem, int maxTextSize, int minTextSize) {
        super(context, R.layout.item_wheel_text, 0, currentItem, maxTextSize, minTextSize);
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        setItemTextResource(R.id.tv_wheel);
    }

    public abstract boolean isItemSelected(int index, TextView textView);

    @Override
    public View getItem(int index, View view, ViewGroup viewGroup) {
        // Adds only a cast, so the item view must be a ViewGroup or this throws
        // ClassCastException.
        return (ViewGroup) super.getItem(index, view, viewGroup);
    }

    @Override
    public void setCurrentIndex(int index) {
        List<View> views = getTestViews();
        for (int i = 0; i < views.size(); i++) {
            // Every view from getTestViews must be a TextView for this cast. Sizes go through
            // setTextSize(float), so they are read as sp.
            TextView textView = (TextView) views.get(i);
            if (isItemSelected(index, textView)) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue1));
                textView.setTextSize(maxTextSize);
            } else {
                textView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                textView.setTextSize(minTextSize);
            }
        }
    }
}
