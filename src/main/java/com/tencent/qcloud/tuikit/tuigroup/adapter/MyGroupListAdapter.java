/*
 * Binds contact group items to rows that show the group's remark as its name, the group icon
 * resolved from the group id with rounded corners, and the member count in parentheses.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;

import java.util.List;

public class MyGroupListAdapter extends BaseQuickAdapter<ContactItemBean, BaseViewHolder> {

    /**
     * Both fields are overwritten on every bind, so they reflect only the last row bound, not a
     * selected or clicked group.
     */
    public String groupId;
    public ConversationIconView groupIconView;

    public MyGroupListAdapter(int layoutResId, @Nullable List<ContactItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactItemBean bean) {
        groupId = bean.getId();
        helper.setText(R.id.groupName, bean.getRemark());
        groupIconView = helper.getView(R.id.group_type_icon);
        groupIconView.setRadius(5);
        groupIconView.setConversation(bean.getId());
        // The count is wrapped in brackets, so a count of 12 shows as "(12)".
        helper.setText(R.id.groupNum, "(" + bean.getGroupCount() + ")");
    }
}
