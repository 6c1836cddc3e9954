/*
 * Handles a picked birth-date string. It shows the first ten characters in black bold text, then
 * derives an age from the same string and writes it into the editText of list row 3 in the
 * activity's RecyclerView.
 */
package app.mine.info;

import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.live.R;

import app.util2.DateUtils;

import java.text.ParseException;

import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

public class BirthDateCallback implements CallBackListener<String> {
    public final TextView textView;
    public final BaseQuickAdapter adapter;
    public final PersonalInformationAuditFirstActivity activity;

    public BirthDateCallback(PersonalInformationAuditFirstActivity activity, TextView textView, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.textView = textView;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
        // A result shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException before any age is computed.
        textView.setText(result.substring(0, 10));
        textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.color_000000));
        textView.getPaint().setFakeBoldText(true);
        // 根据出生日期自动填写年龄
        EditText editText = (EditText) adapter.getViewByPosition(activity.mRecyclerViewBase, 3, R.id.editText);
        try {
            int age = DateUtils.getAge(result);
            // DateUtils.getAge reporting -1 leaves the age field unchanged.
            if (-1 != age) {
                editText.setText(age + "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
