/*
 * Binds one group join request per row: requester nickname, group name, an optional
 * department-position tag, the request message, the requester's avatar and an agree button. The
 * button click is routed to whatever item child click listener the owner registers.
 */
package uni.UNIA9C3C07.adapter.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuisearch.R;

import java.util.List;

public class GroupJoinAdapter extends BaseQuickAdapter<GroupApplyInfo, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it holds the avatar view of the most recently bound
     * row.
     */
    public ImageView image_head;

    public GroupJoinAdapter(int layoutResId, List<GroupApplyInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Throws for a position outside the list, and a null position fails when unboxed.
     */
    public GroupApplyInfo getCurrentItem(Integer position) {
        return getData().get(position);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupApplyInfo item) {
        image_head = helper.getView(R.id.image_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_gs = helper.getView(R.id.tv_gs);
        TextView tv_application = helper.getView(R.id.tv_application);
        TextView tv_check = helper.getView(R.id.tv_check);
        tv_name.setText(item.getFromUserNickName());
        tv_gs.setText(item.getGroupName());
        // The tag needs both company and position names to be non-empty; for department "Sales"
        // and position "Manager" it reads "Sales-Manager".
        if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getPositionName())) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(item.getDepartmentName() + "-" + item.getPositionName());
            tv_position.setBackgroundResource(R.drawable.shape_f6f6f6_9dp);
        } else {
            tv_position.setVisibility(View.GONE);
        }


        // A null request message is concatenated as the text "null".
        tv_application.setText("申请说明:" + item.getRequestMsg());
        GlideEngine.loadUserIcon(image_head, item.getGroupApplication().getFromUserFaceUrl(), 9);
        tv_check.setText("同意");
        // Registers tv_check so its taps reach the item child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.tv_check);
    }

}
