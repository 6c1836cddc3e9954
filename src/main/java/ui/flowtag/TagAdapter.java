/*
 * Abstract contract a flow layout uses to build tag views, read each tag's data and enabled state,
 * and report selection changes back by position.
 */
package ui.flowtag;

import android.view.View;

import java.util.HashSet;

import uni.client.ui.weight.flowLayout.FlowLayout;

public abstract class TagAdapter<T> {
    public interface OnDataChangedListener
    {
    }

    public abstract int getCount();
    public abstract View getView(FlowLayout parent, int position, T t);
    public abstract void onSelected(int position, View view);
    public abstract void onUnselected(int position, View view);
    public abstract boolean isEnabledAt(int position, T t);
    public abstract T getItem(int position);

    /**
     * Positions to start out checked; a set holds them, so duplicates collapse.
     */
    @Deprecated
    public abstract HashSet<Integer> getPreCheckedList();

    public abstract void setOnDataChangedListener(OnDataChangedListener listener);
}
