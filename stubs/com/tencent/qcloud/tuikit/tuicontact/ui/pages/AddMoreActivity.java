// Stand-in for TUIContact's AddMoreActivity (com.tencent.qcloud.tuikit.tuicontact.ui.pages), only its group form ("isGroup"
// true): a group ID searched in the IM shows the group's name and member count, and 申请加入 sends the typed message as a
// join request to the group.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.Collections;
import java.util.List;

public class AddMoreActivity extends BaseLightActivity {
    public EditText idEdit;
    public TextView searchButton;
    public TextView result;
    public EditText messageEdit;
    public TextView joinButton;
    private String groupID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ScreenUtil.dip2px(16);
        root.setPadding(pad, 0, pad, pad);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("加入群聊", ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightGroup().setVisibility(View.INVISIBLE);
        idEdit = new EditText(this);
        idEdit.setHint("群ID");
        searchButton = new Button(this);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(v -> search());
        result = new TextView(this);
        messageEdit = new EditText(this);
        messageEdit.setHint("请输入验证信息");
        joinButton = new Button(this);
        joinButton.setText("申请加入");
        joinButton.setOnClickListener(v -> join());
        root.addView(titleBar);
        root.addView(idEdit);
        root.addView(searchButton);
        root.addView(result);
        root.addView(messageEdit);
        root.addView(joinButton);
        showGroup(null, "");
        setContentView(root);
    }

    private void showGroup(String id, String text) {
        groupID = id;
        result.setText(text);
        messageEdit.setVisibility(id == null ? View.GONE : View.VISIBLE);
        joinButton.setVisibility(id == null ? View.GONE : View.VISIBLE);
    }

    private void search() {
        String id = idEdit.getText().toString().trim();
        if (id.isEmpty()) {
            showGroup(null, "请输入群ID");
            return;
        }
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfoResult found = results.get(0);
                if (found.getResultCode() != 0) {
                    showGroup(null, "该群聊不存在");
                    return;
                }
                V2TIMGroupInfo info = found.getGroupInfo();
                showGroup(id, info.getGroupName() + "（" + info.getMemberCount() + "）");
            }

            @Override
            public void onError(int code, String desc) {
                showGroup(null, desc);
            }
        });
    }

    private void join() {
        V2TIMManager.getInstance().joinGroup(groupID, messageEdit.getText().toString().trim(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage("已提交申请,等待审核");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
