package app.mine.info;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * Turns a picked index into displayed text. The title of the matching dataLIst entry in the
 * activity is written to the TextView, which is then coloured black and made bold.
 */
public class SelectTitleCallback implements CallBackListener<Integer> {
    public final TextView textView;
    public final PersonalInformationAuditFirstActivity activity;

    public SelectTitleCallback(PersonalInformationAuditFirstActivity activity, TextView textView) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer position) {
        // The index is used as it arrives, so it must lie within dataLIst.
        textView.setText(activity.dataLIst.get(position).getTitle());
        textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_000000));
        textView.getPaint().setFakeBoldText(true);
    }
}
