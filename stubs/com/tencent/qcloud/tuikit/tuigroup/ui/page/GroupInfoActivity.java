// Stand-in for TUIGroup's GroupInfoActivity (com.tencent.qcloud.tuikit.tuigroup.ui.page): a group's name, owner and
// members ("group_id"), read from the IM each time it is shown.
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberLayout;

public class GroupInfoActivity extends BaseLightActivity {
    private TitleBarLayout titleBar;
    private TextView summary;
    private GroupMemberLayout members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        summary = new TextView(this);
        int pad = ScreenUtil.dip2px(16);
        summary.setPadding(pad, pad, pad, pad);
        members = new GroupMemberLayout(this);
        root.addView(titleBar);
        root.addView(summary);
        root.addView(members);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new GroupInfoProvider().loadGroupInfo(getIntent().getStringExtra("group_id"), V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL,
                new IUIKitCallback<GroupInfo>() {
                    @Override
                    public void onSuccess(GroupInfo info) {
                        titleBar.setTitle(info.getGroupName() + "（" + info.getMemberCount() + "）", ITitleBarLayout.Position.MIDDLE);
                        summary.setText("群主：" + info.getOwner());
                        members.setDataSource(info);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
    }
}
