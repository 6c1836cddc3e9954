/*
 * Renders group join applications: the applicant's name, an organisation line or a fixed
 * "external" label, the request message, the avatar and a status text. The status text comes from
 * the wrapped group application's handle status and handle result. Callers map a clicked position
 * back to its GroupApplyInfo with getCurrentItem.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;

import java.util.List;

public class JoinAdapter extends BaseQuickAdapter<GroupApplyInfo, BaseViewHolder> {

    /**
     * Each convert call overwrites this field, so it holds the avatar view of the most recently
     * bound row only, not the view of any particular item.
     */
    public ImageView image_head;
    
    public JoinAdapter(int layoutResId, List<GroupApplyInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Indexes the adapter's data list directly, so a position outside that list throws.
     */
    public GroupApplyInfo getCurrentItem(Integer integer) {
        return getData().get(integer);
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
        // The applicant counts as internal only when both department and position are non-empty.
        // In that case the "department-position" line and the company are shown; otherwise the
        // fixed label is shown and the company is hidden.
        if (!TextUtils.isEmpty(item.getDepartmentName()) && !TextUtils.isEmpty(item.getPositionName())) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(item.getDepartmentName() + "-" + item.getPositionName());
            tv_gs.setText(item.getCompanyName());
            tv_gs.setVisibility(View.VISIBLE);
            tv_position.setBackgroundResource(R.drawable.shape_f6f6f6_9dp);
        } else {
            tv_position.setText("外部");
            tv_position.setBackgroundResource(R.drawable.shape_feb880_3);
            tv_gs.setVisibility(View.GONE);
        }
        // The message is concatenated after the prefix, so a null message appears as the text
        // "null".
        tv_application.setText("申请说明:" + item.getRequestMsg());
        GlideEngine.loadUserIcon(image_head, item.getGroupApplication().getFromUserFaceUrl(), 9);
        // The handle result is read only after the status is non-zero. A status of 0 gives the
        // "view" prompt, a result of 0 gives the refused text, and any other result gives the
        // agreed text.
        if (item.getGroupApplication().getHandleStatus() == 0) {//未处理
            tv_check.setText("查看");
        } else {
            if (item.getGroupApplication().getHandleResult() == 0) {//拒绝
                tv_check.setText("已拒绝");
            } else {//同意
                tv_check.setText("已同意");
            }
        }
    }

}
