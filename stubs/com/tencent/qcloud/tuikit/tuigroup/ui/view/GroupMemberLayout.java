// Stand-in for TUIGroup's GroupMemberLayout (com.tencent.qcloud.tuikit.tuigroup.ui.view): a grid of a group's members.
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

/**
 * A bare GridView here, unlike TUIGroup's, which is a LinearLayout.
 */
public class GroupMemberLayout extends GridView {
    private final GroupInfoAdapter adapter;

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(5);
        adapter = new GroupInfoAdapter(context, true);
        setAdapter(adapter);
    }

    public void setDataSource(GroupInfo groupInfo) {
        adapter.setDataSource(groupInfo);
    }
}
