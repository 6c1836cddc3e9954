package uni.UNIA9C3C07.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** The points rules, shown from the points centre's tip button. */
public class IntegralBottomShow extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.START);
        view.setText("积分规则：每日签到、实名认证、完善个人资料等任务完成后可获得相应积分，积分的收入与支出记录可在积分明细中查看。");
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
