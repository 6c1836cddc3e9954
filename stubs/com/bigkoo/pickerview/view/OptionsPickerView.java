// Stands in for Android-PickerView (com.bigkoo.pickerview): one wheel of options; submit reports the index.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // This stub has only one wheel, so options2 and options3 are always reported as 0. The
        // library can link up to three lists.
        wheel = addWheel(null);
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setItems(optionsItems);
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null && wheel.getItemsCount() > 0) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submit);
        }
    }
}
