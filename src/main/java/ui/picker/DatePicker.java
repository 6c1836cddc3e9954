/*
 * Shows a year-month-day wheel picker and hands the chosen date back through a callback as a
 * formatted string. Both showPicker overloads build the same styled picker, starting on the
 * current time. The second one also limits the selectable range using an end date parsed from
 * text. On confirm, the handler runs formatDate and then calls onSuccess, and it skips that call
 * when the callback is null. One shared instance is reached through getInstance.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import uni.UNIA9C3C07.iface.CallBackListener;

public class DatePicker {

	public static DatePicker instance;

	/**
	 * Creates the shared instance on the first call and returns that same one on later calls.
	 */
	public static DatePicker getInstance() {
		if (instance == null)
			instance = new DatePicker();
		return instance;
	}

	public void showPicker(Context context, CallBackListener<String> callBackListener) {
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();

		TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String dateTime = formatDate(date);
				if (callBackListener != null) {
					callBackListener.onSuccess(dateTime);
				}
			}
		});
		// The flags follow year, month, day, hour, minute, second order, so only the three date
		// wheels are shown.
		builder.setType(new boolean[]{true, true, true, false, false, false});
		builder.setCancelText("取消");
		builder.setSubmitText("确定");
		builder.setTitleSize(20);
		builder.setTitleText("");
		builder.setContentTextSize(20);
		builder.setTextColorCenter(0xff000000);
		builder.setTextColorOut(0xff999999);
		builder.setOutSideCancelable(true);
		// Wheels wrap around, so scrolling past the last value comes back to the first.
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
	 * endDateText must split on "-" into at least three integer parts in year, month, day order;
	 * fewer parts or non-numeric parts throw before any picker is built.
	 */
	public void showPicker(Context context, CallBackListener<String> callBackListener, String endDateText) {
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();

		String[] endDateSplit = endDateText.split("-");
		//设置开始时间
		startDate.set(1900, 0,1);
		// The start is a fixed lower bound set in code, and the end comes from the parsed text;
		// Calendar months are zero-based, so a month part of "05" becomes index 4.
		endDate.set(Integer.parseInt(endDateSplit[0]),Integer.parseInt(endDateSplit[1]) - 1,Integer.parseInt(endDateSplit[2]));

		TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String dateTime = formatDate(date);
				if (callBackListener != null) {
					callBackListener.onSuccess(dateTime);
				}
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
		// Confines the wheels to the span between the fixed start and the parsed end.
		builder.setRangDate(startDate, endDate);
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
		// A new formatter is made on each call; the pattern yields 19 characters, with the date in
		// the first 10.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(time);
	}

}
