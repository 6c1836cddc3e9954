// Stands in for Android-PickerView (com.bigkoo.pickerview): told when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
