// Stands in for Android-PickerView (com.bigkoo.pickerview): the options a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public String textContentTitle = "", textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorTitle = 0xff000000, textColorConfirm = 0xff057dff, textColorCancel = 0xff057dff;
    public int bgColorTitle = 0xfff5f5f5, bgColorWheel = 0xffffffff;
    public int textSizeTitle = 18, textSizeSubmitCancel = 17, textSizeContent = 18;
    public int textColorCenter = 0xff2a2a2a, textColorOut = 0xffa8a8a8;
    public Typeface font = Typeface.MONOSPACE;
    public boolean cancelable = true, cyclic, isDialog, isCenterLabel = true;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
