/*
 * Lets the user pick one entry from a list of SelectOneBean items and writes the pick into a
 * TextView. The constructor stores its arguments, then initData converts the list to ProvinceBean
 * entries and opens the picker at once. On confirm, the chosen title is shown in bold and its id
 * is kept in selectedId.
 */
package ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pojo.mine.ProvinceBean;
import com.pojo.mine.SelectOneBean;
import com.tencent.live.R;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelector {

	public Context context;
	public TextView textView;
	public List<SelectOneBean> sourceList;
	/**
	 * Id of the last confirmed entry; it holds 0 until the user confirms one.
	 */
	public long selectedId;


	public List<ProvinceBean> provinces;
	public ProvinceSelector(TextView textView, Context context, List<SelectOneBean> sourceList) {
		this.textView = textView;
		this.context = context;
		this.sourceList = sourceList;
		initData();
	}

	public final void initData() {
		provinces = new ArrayList<>();
		// One entry per source item, in source order, so a wheel index maps straight back into
		// provinces.
		for (int i = 0; i < sourceList.size(); i++) {
			provinces.add(new ProvinceBean(sourceList.get(i).getId(),sourceList.get(i).getTitle(),"描述部分","其他数据"));
		}
		showPicker();
	}

	public void showPicker() {
		OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {//选中事件回调

				// options1 is the first-wheel position and so indexes provinces directly.
				String text = provinces.get(options1).getPickerViewText();
				textView.setText(text);
				textView.setTextColor(ContextCompat.getColor(context, R.color.color_000000));
				//设置粗体
				textView.getPaint().setFakeBoldText(true);
				selectedId = provinces.get(options1).getId();
			}
		});
		builder.setTitleText("");
		builder.setContentTextSize(20);
		builder.setTextColorCenter(ContextCompat.getColor(context, R.color.color_000000));
		builder.setTextColorOut(ContextCompat.getColor(context, R.color.color_999999));
		builder.setSubCalSize(15);

		OptionsPickerView pvOptions = builder.build();

		pvOptions.setPicker(provinces);
		pvOptions.show();
	}


}
