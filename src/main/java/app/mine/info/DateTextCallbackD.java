/*
 * When a date string arrives, its first ten characters become the TextView's text, and the view is
 * restyled in black bold to show that a value was chosen.
 */
package app.mine.info;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

public class DateTextCallbackD implements CallBackListener<String> {

    public final TextView textView;
    public final PersonalInformationAuditFirstActivity activity;

    public DateTextCallbackD(PersonalInformationAuditFirstActivity activity, TextView textView) {
        this.activity = activity;


        this.textView = textView;

    }

    @Override
    public void onSuccess(String resultOfD) {
        // At least ten characters are required, since a shorter string throws
        // StringIndexOutOfBoundsException; a longer one is truncated to ten.
        textView.setText(resultOfD.substring(0, 10));
        textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_000000));
        textView.getPaint().setFakeBoldText(true);

    }
}
