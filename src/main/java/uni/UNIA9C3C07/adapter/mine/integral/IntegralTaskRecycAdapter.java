/*
 * Binds each points task to a row that shows its icon, name and reward.
 */
package uni.UNIA9C3C07.adapter.mine.integral;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.IntegralCneterModel;

import java.util.List;

import uni.UNIA9C3C07.R;

/** The open tasks of the points centre: icon, name and the points they give. */
public class IntegralTaskRecycAdapter extends BaseQuickAdapter<IntegralCneterModel.IntegralTaskDtosBean, BaseViewHolder> {

    public IntegralTaskRecycAdapter(int layoutResId, @Nullable List<IntegralCneterModel.IntegralTaskDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCneterModel.IntegralTaskDtosBean item) {
        // An image resource of 0 means no icon, and then the row's image view is left as it is.
        if (item.getImagePath() != 0) {
            helper.setImageResource(R.id.iv_task, item.getImagePath());
        }
        helper.setText(R.id.tv_taskName, item.name);
        // The reward gets a leading plus, so an integral of 10 shows as "+10".
        helper.setText(R.id.tv_taskIntegral, "+" + item.integral);
    }
}
