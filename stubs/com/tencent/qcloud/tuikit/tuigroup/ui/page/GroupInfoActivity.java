// Stand-in for TUIGroup's GroupInfoActivity (com.tencent.qcloud.tuikit.tuigroup.ui.page): a group's name, owner and
// members ("group_id"), read from the IM each time it is shown, and a row for each of the group's screens, started with
// the extras that screen reads. The rows that change the group show to those whom the IM lets do it: the owner, and
// admins where it allows them.
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.StartChooseForbiddenSpeakActivityBean;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplicationActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupForbiddenSpeakActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseLightActivity {
    private TitleBarLayout titleBar;
    private TextView summary;
    private GroupMemberLayout members;
    private GroupInfo info;
    private final List<View> managerRows = new ArrayList<>();
    private final List<View> ownerRows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        titleBar.getRightGroup().setVisibility(View.INVISIBLE);
        summary = new TextView(this);
        int pad = ScreenUtil.dip2px(16);
        summary.setPadding(pad, pad, pad, pad);
        members = new GroupMemberLayout(this);
        root.addView(titleBar);
        root.addView(summary);
        root.addView(members);
        addRow(root, "群成员", () -> startActivity(new Intent(this, AllGroupPeopleActivity.class).putExtra("groupId", info.getId())));
        addRow(root, "添加成员", () -> startActivity(new Intent(this, SponsorGroupChatActivity.class)
                .putExtra("flag", "add").putExtra("groupinfo", info)));
        managerRows.add(addRow(root, "群聊名称", () -> startActivity(new Intent(this, ModifyGroupNameActivity.class).putExtra("groupInfo", info))));
        addRow(root, "群二维码", () -> startActivity(new Intent(this, QrCodeActivity.class).putExtra("groupId", info.getId())
                .putExtra("groupName", info.getGroupName()).putExtra("groupNumber", info.getMemberCount())));
        addRow(root, "查找聊天记录", () -> startActivity(new Intent(this, FindChatRecordsActivity.class).putExtra("groupInfo", info)));
        managerRows.add(addRow(root, "进群申请", () -> startActivity(new Intent(this, GroupApplicationActivity.class).putExtra("groupInfo", info))));
        managerRows.add(addRow(root, "禁言", () -> chooseMembers(StartChooseForbiddenSpeakActivityBean.FORBIDDEN_SPEAK_TYPE, "禁言", "")));
        ownerRows.add(addRow(root, "设置管理员", () -> chooseMembers(StartChooseForbiddenSpeakActivityBean.SELECT_GROUP_MANAGEMENT_TYPE, "设置管理员", "完成")));
        ownerRows.add(addRow(root, "转让群主", () -> chooseMembers(StartChooseForbiddenSpeakActivityBean.SELECT_GROUP_MASTER_TYPE, "转让群主", "")));
        addRow(root, "投诉", () -> startActivity(new Intent(this, ReportActivity.class).putExtra("by_report", 2)
                .putExtra("by_report_group_name", info.getGroupName()).putExtra("by_report_group_id", info.getId())
                .putExtra("byReportOwnerId", info.getOwner())));
        setContentView(root);
    }

    /** A row that runs action once the group is loaded. */
    private View addRow(LinearLayout root, String label, Runnable action) {
        TextView row = new TextView(this);
        int pad = ScreenUtil.dip2px(16);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setText(label);
        row.setOnClickListener(v -> {
            if (info != null) action.run();
        });
        root.addView(row);
        return row;
    }

    private void chooseMembers(String type, String title, String rightText) {
        GroupForbiddenSpeakActivity.startActivity(this, new StartChooseForbiddenSpeakActivityBean(type, title, "搜索", rightText, info));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new GroupInfoProvider().loadGroupInfo(getIntent().getStringExtra("group_id"), V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL,
                new IUIKitCallback<GroupInfo>() {
                    @Override
                    public void onSuccess(GroupInfo loaded) {
                        info = loaded;
                        titleBar.setTitle(info.getGroupName() + "（" + info.getMemberCount() + "）", ITitleBarLayout.Position.MIDDLE);
                        summary.setText("群主：" + info.getOwner());
                        members.setDataSource(info);
                        int role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_UNDEFINED;
                        for (GroupMemberInfo m : info.getMemberDetails()) {
                            if (m.getAccount().equals(V2TIMManager.getInstance().getLoginUser())) role = m.getMemberType();
                        }
                        boolean owner = role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                        for (View row : managerRows) row.setVisibility(owner || role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? View.VISIBLE : View.GONE);
                        for (View row : ownerRows) row.setVisibility(owner ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
    }
}
