/*
 * Shows a single-list option wheel and reports the chosen index through a callback. A shared
 * instance keeps the builder and picker from the last call, and each showPicker replaces both with
 * new ones. The label field becomes the picker title, so it has to be set before showPicker.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import uni.UNIA9C3C07.iface.CallBackListener;

public class OptionsPicker {
    public static OptionsPicker instance;
    public String                 label   = "";

    public OptionsPickerBuilder builder = null;
    public OptionsPickerView    picker  = null;



    public static OptionsPicker getInstance() {
        if (instance == null)
            instance = new OptionsPicker();
        return instance;
    }

    public void showPicker(Context context, List data, CallBackListener<Integer> callBackListener) {
        builder = null;
        builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (callBackListener != null) {
                    // Only the first-level index is passed on; the second and third levels are
                    // ignored, which matches the one-level list given to setPicker.
                    callBackListener.onSuccess(options1);
                }
            }
        });

        picker = null;
        builder.setTypeface(Typeface.DEFAULT);
        builder.setContentTextSize(20);
        builder.setSubCalSize(15);
        builder.setTextColorCenter(Color.parseColor("#000000"));
        builder.setTextColorOut(Color.parseColor("#a5a5a5"));
        builder.setTitleText(label);
        picker = builder.build();

		// Items appear in the order of data, so the returned index is a position in that list.
		picker.setPicker(data);
        picker.show();
    }


}
