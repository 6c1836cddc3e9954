/*
 * Handles a pick from the activity's dataLIst by index. The chosen title goes into titleView. When
 * that title is "是", the activity's idCardIsLong flag is set and endDateView shows a fixed
 * long-term label. Any other title clears the flag and restores the end-date prompt, so the flag
 * and the end-date text always change together.
 */
package app.mine.info;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

public class IdCardLongTermCallback implements CallBackListener<Integer> {
    public final TextView titleView;
    public final TextView endDateView;
    public final PersonalInformationAuditFirstActivity activity;

    public IdCardLongTermCallback(PersonalInformationAuditFirstActivity activity, TextView textView, TextView endDateView) {
        this.activity = activity;
        this.titleView = textView;
        this.endDateView = endDateView;
    }

    @Override
    public void onSuccess(Integer position) {
        // The position must point into dataLIst; the same entry is read again for the comparison
        // below.
        titleView.setText(activity.dataLIst.get(position).getTitle());
        titleView.getPaint().setFakeBoldText(true);
        titleView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_000000));
        // Only the exact title "是" counts as long-term. The end-date text stays grey in both
        // branches, and only the long-term label is bold.
        if ("是".equals(activity.dataLIst.get(position).getTitle())) {
            activity.idCardIsLong = true;
            endDateView.setText("长期有效");
            endDateView.getPaint().setFakeBoldText(true);
            endDateView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_999999));
        } else {
            activity.idCardIsLong = false;
            endDateView.setText("请选择结束时间");
            endDateView.getPaint().setFakeBoldText(false);
            endDateView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_999999));
        }
    }
}
