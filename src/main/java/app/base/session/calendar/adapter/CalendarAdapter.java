/*
 * Builds one centred TextView per entry of currentDates and reads the clock status from the entry
 * at the same index in dates, so the two lists are matched by position. mDate only supplies the
 * year and month that decide which cells are greyed. The selected index lives here and is kept
 * across updateData. A tap first redraws with the new selection, then hands the listener the
 * tapped date, the page data and the index.
 */
package app.base.session.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pojo.attendanc.CustCalendarDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The month grid of the clock-record calendar popup: one cell per date of the page (currentDates),
 * showing the day of the month; days outside the page's month are grey, a day with a clock status
 * is marked, and the selected cell is highlighted. A tap selects the cell and reports it.
 */
public class CalendarAdapter extends BaseAdapter {

    public interface DateClickListener {
        void onDateClick(Date clickDate, Date mDate, List<CustCalendarDate> adapterDates, List<Date> currentDates, int selectIndex);
    }

    private final Context context;
    private Date mDate;
    private List<CustCalendarDate> dates;
    private List<Date> currentDates;
    /**
     * -1 highlights no cell, since no position equals it.
     */
    private int selectedPosition = -1;
    private DateClickListener dateClickListener;

    public CalendarAdapter(Context context, Date mDate, List<CustCalendarDate> dates, List<Date> currentDates) {
        this.context = context;
        this.mDate = mDate;
        this.dates = dates;
        this.currentDates = currentDates;
    }

    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * selectedPosition is left as it was, so the same grid index stays highlighted on the new page
     * until setSelectedPosition is called.
     */
    public void updateData(Date mDate, List<CustCalendarDate> dates, List<Date> currentDates) {
        this.mDate = mDate;
        this.dates = dates;
        this.currentDates = currentDates;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return currentDates == null ? 0 : currentDates.size();
    }

    @Override
    public Object getItem(int position) {
        return currentDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused; its text, colours and click listener are all set again
        // below, so nothing from its old position carries over.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        Calendar day = Calendar.getInstance();
        day.setTime(currentDates.get(position));
        Calendar month = Calendar.getInstance();
        month.setTime(mDate);
        // Only year and month are compared: with mDate in March, a grid entry for 28 February is
        // drawn grey.
        boolean inMonth = day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        // A null or shorter dates list means no status for this cell, so no dot is added.
        String status = dates != null && position < dates.size() ? dates.get(position).getCalendarStatus() : null;
        cell.setText(day.get(Calendar.DAY_OF_MONTH) + (TextUtils.isEmpty(status) ? "" : "\n•"));
        // Selection wins over the month check: a selected day outside the month is still white on
        // blue.
        cell.setTextColor(position == selectedPosition ? Color.WHITE : inMonth ? Color.parseColor("#333333") : Color.parseColor("#c5c5c5"));
        cell.setBackgroundColor(position == selectedPosition ? Color.parseColor("#0279FF") : Color.TRANSPARENT);
        cell.setOnClickListener(v -> {
            setSelectedPosition(position);
            if (dateClickListener != null) {
                dateClickListener.onDateClick(currentDates.get(position), mDate, dates, currentDates, position);
            }
        });
        return cell;
    }
}
