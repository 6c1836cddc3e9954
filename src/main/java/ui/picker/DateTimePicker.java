/*
 * Opens a year-month-day wheel picker as soon as it is constructed and writes the chosen date into
 * a given TextView. On confirm, the handler formats the date and keeps only its first ten
 * characters. It shows them in dark bold text and stores the same value in dateText for later
 * reading. The constructor assigns context before calling showPicker, which the builder needs.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tencent.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {
	public Context context;
	public String dateText;
	public DateTimePicker(Context context, TextView userTime) {
		this.context = context;
		showPicker(userTime);
	}
	public final void showPicker(TextView userTime) {
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String dateTime = formatDate(date);
				// "yyyy-MM-dd HH:mm:ss" puts the date in characters 0 to 9, so substring(0,10)
				// drops the space and the time.
				userTime.setText(dateTime.substring(0,10));
				userTime.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
				userTime.getPaint().setFakeBoldText(true);
				// dateText stays null until the user confirms a date.
				dateText  =  dateTime.substring(0,10);
			}
		});
		builder.setType(new boolean[]{true, true, true, false, false, false});
		builder.setCancelText("取消");
		builder.setSubmitText("确定");
		builder.setTitleSize(20);
		builder.setTitleText("");
		builder.setContentTextSize(20);
		builder.setTextColorCenter(0xff000000);
		builder.setTextColorOut(0xff999999);
		builder.setOutSideCancelable(true);
		builder.isCyclic(true);
		builder.setTitleColor(0xff333333);
		builder.setSubmitColor(0xff0279FF);
		builder.setCancelColor(0xff0279FF);
		builder.setTitleBgColor(0xFFF6F6F6);
		builder.setBgColor(Color.WHITE);
		builder.setDate(selectedDate);
		builder.setLabel("年", "月", "日", "时", "分", "秒");
		builder.isCenterLabel(false);
		builder.isDialog(false);

		TimePickerView pvTime = builder.build();
		pvTime.show();
	}
	/**
	 * Formats a Date into a date/time string.
	 *
	 * @param time the time value to be formatted into a time string.
	 * @return the formatted time string.
	 */
	public final String formatDate(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(time);
	}
}
