// Stands in for Android-PickerView (com.bigkoo.pickerview): wheels for the date and time fields that the type
// flags turn on (year, month, day, hour, minute, second), within the range; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheelViews = new WheelView[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2101);
        if (options.endDate == null) end.add(Calendar.SECOND, -1);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                wheelViews[i] = addWheel(options.labels == null ? null : options.labels[i]);
                final int field = i;
                wheelViews[i].setOnItemSelectedListener(index -> refill(field + 1));
            }
        }
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        setDate(date);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    public void setDate(Calendar date) {
        Calendar c = clamp(date);
        for (int i = 0; i < 6; i++) {
            fill(i, c);
            if (wheelViews[i] != null) wheelViews[i].setCurrentItem(c.get(FIELDS[i]) - lowest(i, c));
        }
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) return (Calendar) start.clone();
        if (date.after(end)) return (Calendar) end.clone();
        return date;
    }

    private int lowest(int i, Calendar c) {
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    /**
     * Only the year wheel follows the range. Months, days and times always span their full range,
     * and a date outside the range is clamped on submit. The library instead narrows the month and
     * day wheels in the range's first and last year.
     */
    private void fill(int i, Calendar c) {
        if (wheelViews[i] == null) return;
        int low = lowest(i, c);
        int high = i == 0 ? end.get(Calendar.YEAR) : c.getActualMaximum(FIELDS[i]);
        List<Integer> values = new ArrayList<>();
        for (int v = low; v <= high; v++) values.add(i == 1 ? v + 1 : v);
        wheelViews[i].setItems(values);
    }

    /** After a wheel settles, the later wheels (days of the month) are refilled for the chosen values. */
    private void refill(int from) {
        Calendar c = current();
        for (int i = from; i < 6; i++) {
            if (wheelViews[i] == null) continue;
            int keep = wheelViews[i].getCurrentItem();
            fill(i, c);
            wheelViews[i].setCurrentItem(Math.min(keep, wheelViews[i].getItemsCount() - 1));
        }
    }

    private Calendar current() {
        Calendar c = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date.clone() : Calendar.getInstance());
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheelViews[i] == null) continue;
            int value = wheelViews[i].getCurrentItem() + lowest(i, c);
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        return clamp(c);
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current().getTime(), submit);
        }
    }
}
