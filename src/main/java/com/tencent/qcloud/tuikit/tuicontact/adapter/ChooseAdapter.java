/*
 * Binds group member entries to list rows, choosing which text views show from each member's tag.
 * Tag 1 rows show the main name, the company and an optional department-position label. Tag 2 rows
 * show only the alternate name view and the tag label. Every row then loads the member's avatar.
 */
package com.tencent.qcloud.tuikit.tuicontact.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.GroupMemberBeam;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.RoundAngleImageView;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<GroupMemberBeam.MemberListBean, BaseViewHolder> {

    public ChooseAdapter(int layoutResId, List<GroupMemberBeam.MemberListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The Integer is unboxed for the list lookup, so a null position throws NullPointerException,
     * and an index outside the data throws from the list.
     */
    public GroupMemberBeam.MemberListBean getCurrentItem(Integer position) {
        return getData().get(position);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupMemberBeam.MemberListBean item) {
        RoundAngleImageView image_head = helper.getView(R.id.image_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name1 = helper.getView(R.id.tv_name1);
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_gs = helper.getView(R.id.tv_gs);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // Only tags 1 and 2 change visibility or text, so a row with any other tag keeps what its
        // recycled view last showed and gets only the new avatar.
        int tag = item.getTag();
        if (tag == 1) {
            // Both parts are needed for the label. For example, department "Sales" and position
            // "Lead" give "Sales-Lead", while an empty value in either hides the label.
            if (!TextUtils.isEmpty(item.getDepartmentName()) && !TextUtils.isEmpty(item.getPositionName())) {
                tv_position.setVisibility(View.VISIBLE);
                tv_position.setText(item.getDepartmentName() + "-" + item.getPositionName());
                tv_position.setBackgroundResource(R.drawable.shape_f6f6f6_9dp);
            } else {
                tv_position.setVisibility(View.GONE);
            }
            tv_gs.setText(item.getCompanyName());
            tv_gs.setVisibility(View.VISIBLE);
            tv_name.setText(item.getMemberUserName());
            tv_name.setVisibility(View.VISIBLE);
            tv_name1.setVisibility(View.GONE);
            tv_tag.setVisibility(View.GONE);
        } else if (tag == 2) {
            tv_gs.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_name1.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.VISIBLE);
            tv_name1.setText(item.getMemberUserName());
        }
        //加载头像
        GlideEngine.loadUserIcon(image_head, item.getMemberAvatar(), 9);
    }

}
