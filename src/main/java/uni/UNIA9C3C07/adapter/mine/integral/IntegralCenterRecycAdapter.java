package uni.UNIA9C3C07.adapter.mine.integral;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.IntegralCneterModel;

import java.util.List;

import uni.UNIA9C3C07.R;

/**
 * The seven sign-in days of the points centre: each cell shows its day and points, and the days
 * already signed in this week are marked.
 */
public class IntegralCenterRecycAdapter extends BaseQuickAdapter<IntegralCneterModel.IntegralListBean, BaseViewHolder> {

    /** Days of the current seven-day round that are signed. */
    public int signedDays;

    public IntegralCenterRecycAdapter(int layoutResId, @Nullable List<IntegralCneterModel.IntegralListBean> data) {
        super(layoutResId, data);
    }

    /** days: the total sign-in days; signStatus 1: signed today, so a full round shows all seven. */
    public void setListData(int days, int signStatus) {
        signedDays = days % 7 == 0 && days > 0 && signStatus == 1 ? 7 : days % 7;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCneterModel.IntegralListBean item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_day, (position + 1) + "天");
        helper.setText(R.id.tv_integral, "+" + item.integral);
        helper.getView(R.id.tv_integral).setSelected(position < signedDays);
    }
}
