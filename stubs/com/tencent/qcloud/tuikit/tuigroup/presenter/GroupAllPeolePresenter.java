// Stand-in for the app's TUIGroup GroupAllPeolePresenter (com.tencent.qcloud.tuikit.tuigroup.presenter): loads a group
// with its members and posts the GroupInfo on EventBus for the members screen.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import android.widget.GridView;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;

import org.greenrobot.eventbus.EventBus;

public class GroupAllPeolePresenter {
    private final GridView memberGrid;
    private final GroupInfoProvider provider = new GroupInfoProvider();

    public GroupAllPeolePresenter(GridView memberGrid) {
        this.memberGrid = memberGrid;
    }

    public void loadGroupInfo(String groupId, int filter) {
        provider.loadGroupInfo(groupId, filter, new IUIKitCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo info) {
                EventBus.getDefault().post(info);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }
}
