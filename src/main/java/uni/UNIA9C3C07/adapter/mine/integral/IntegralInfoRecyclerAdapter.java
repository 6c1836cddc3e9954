/*
 * Binds points records to rows and writes their points with a sign chosen by the flag set on the
 * adapter.
 */
package uni.UNIA9C3C07.adapter.mine.integral;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.IntegrealInfoModel;

import java.util.List;

import uni.UNIA9C3C07.R;

/** Rows of the points detail: title, time and points, "+" on the income tab (flag "0"), "-" on the expense tab. */
public class IntegralInfoRecyclerAdapter extends BaseQuickAdapter<IntegrealInfoModel.InOutRecordDtoListBean, BaseViewHolder> {

    /**
     * Only "1" gives a minus sign. Any other value, null included, gives a plus.
     */
    public String flag;

    public IntegralInfoRecyclerAdapter(int layoutResId, @Nullable List<IntegrealInfoModel.InOutRecordDtoListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Applies to rows bound afterwards. Rows already on screen keep their sign until they are
     * rebound.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrealInfoModel.InOutRecordDtoListBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.createTime);
        // Math.abs makes the sign depend only on the flag: an integral of -20 or 20 shows as "-20"
        // with flag "1" and as "+20" otherwise.
        helper.setText(R.id.tv_integral, ("1".equals(flag) ? "-" : "+") + Math.abs(item.integral));
    }
}
