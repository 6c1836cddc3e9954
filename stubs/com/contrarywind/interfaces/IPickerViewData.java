// Stands in for Android-PickerView's wheel (com.contrarywind): an item that gives its own text on the wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
