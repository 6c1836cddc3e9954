/*
 * Shows a one-level option wheel built from SelectOneBean items and returns the chosen index
 * through a callback. Each showPicker call first converts the input into ProvinceBean entries
 * stored in provinces. It then builds a new picker titled with label and fills it with that list.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pojo.mine.ProvinceBean;
import com.pojo.mine.SelectOneBean;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.iface.CallBackListener;

public class ProvincePicker {

	public static ProvincePicker instance;
	public String label = "";

	public OptionsPickerBuilder builder = null;
	public OptionsPickerView picker = null;
	public List<ProvinceBean> provinces;
	public static ProvincePicker getInstance() {
		if (instance == null)
			instance = new ProvincePicker();
		return instance;
	}

	public void showPicker(Context context, List<SelectOneBean> data, CallBackListener<Integer> callBackListener) {
		builder = null;

		provinces = new ArrayList<>();
		// The conversion keeps order and count, so an index chosen from provinces is also a valid
		// index into data; an empty data list gives an empty picker.
		for (int i = 0; i < data.size(); i++) {
			// Only id and title come from the source item; the other two fields get fixed text.
			provinces.add(new ProvinceBean(data.get(i).getId(),data.get(i).getTitle(),"描述部分","其他数据"));
		}
		builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				if (callBackListener != null) {
					// Passes on the first-level position only.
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
		builder.build();

		picker.setPicker(provinces);
		picker.show();
	}

}
