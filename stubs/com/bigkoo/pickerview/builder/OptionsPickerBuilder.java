// Stands in for Android-PickerView (com.bigkoo.pickerview): builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { options.textContentTitle = text; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { options.textSizeContent = size; return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { options.textSizeSubmitCancel = size; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { options.textColorCenter = color; return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { options.textColorOut = color; return this; }
    public OptionsPickerBuilder setTypeface(Typeface font) { options.font = font; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return this; }
    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) { options.cancelListener = listener; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
