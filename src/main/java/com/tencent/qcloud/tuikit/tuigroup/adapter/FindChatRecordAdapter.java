/*
 * Binds chat-message search results. The sender name is the first non-empty of nickname, name card
 * and friend remark, falling back to the sender ID. Each row also shows the avatar, a
 * department-position tag or the external label, an optional company line, and the message's extra
 * as its content.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import java.util.List;

public class FindChatRecordAdapter  extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public FindChatRecordAdapter(int layoutId, @Nullable List<MessageInfo> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {
        TextView tvName = helper.getView(R.id.group_member_name);
        TextView groupMemberPosition = helper.getView(R.id.group_member_position);
        // Example: the nickname is empty and the name card is "Li", so "Li" is shown and the
        // remark is never checked.
        if (!TextUtils.isEmpty(item.getNickName())) {
            tvName.setText(item.getNickName());
        } else if (!TextUtils.isEmpty(item.getNameCard())) {
            tvName.setText(item.getNameCard());
        } else if (!TextUtils.isEmpty(item.getFriendRemark())) {
            tvName.setText(item.getFriendRemark());
        } else {
            tvName.setText(item.getFromUser());
        }
        GlideEngine.newLoadUserIcon((ImageView) helper.getView(R.id.group_member_icon), item.getFaceUrl(), R.drawable.ic_group_member_normal_icon);
        // The gray department-position tag needs both values. If either one is missing, the orange
        // external label is shown instead.
        if (!TextUtils.isEmpty(item.getDepartmentName()) && !TextUtils.isEmpty(item.getPositionName())) {
            groupMemberPosition.setText(item.getDepartmentName() + "-" + item.getPositionName());
            groupMemberPosition.setBackgroundResource(R.drawable.bg_rectangle_f6f6f6_conner_9dp);
        } else {
            groupMemberPosition.setText("外部");
            groupMemberPosition.setBackgroundResource(R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5);
        }
        if (!TextUtils.isEmpty(item.getCompanyName())) {
            helper.setText(R.id.group_member_company_name, item.getCompanyName());
            // setGone(true) shows the company line. false hides it, so rows without a company
            // collapse.
            helper.setGone(R.id.group_member_company_name, true);
        } else {
            helper.setGone(R.id.group_member_company_name, false);
        }
        // The content is the string form of getExtra(), so the extra must not be null for any
        // bound item.
        helper.setText(R.id.group_member_content,  item.getExtra().toString() );
    }
}
