package app.mine.info;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * Callback for a list pick. It takes the integer index, looks up that entry in the activity's
 * dataLIst and shows its title in the TextView in black bold text, marking the field as filled.
 */
public class SelectOneTitleCallback implements CallBackListener<Integer> {
    public final TextView textView;
    public final PersonalInformationAuditFirstActivity activity;

    public SelectOneTitleCallback(PersonalInformationAuditFirstActivity activity, TextView textView) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer result) {
        // The index must point into dataLIst; no bounds check is made here.
        textView.setText(activity.dataLIst.get(result).getTitle());
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_000000));
    }
}
