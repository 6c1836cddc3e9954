// Stand-in for TUIChat's group chat page (com.tencent.qcloud.tuikit.tuichat.ui.page): chatId is the group's ID. The
// title bar's right button opens the group's info page; typing @ opens the member picker, whose chosen name goes into
// the input. A tap on another member's message opens that member's page with the group's extras.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TuicontactStartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupInfoActivity;

import java.util.ArrayList;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
    private static final int REQUEST_AT_MEMBER = 1;
    /** The result code of TuicontactStartGroupMemberSelectActivity. */
    private static final int RESULT_MEMBER_SELECTED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.getRightGroup().setVisibility(View.VISIBLE);
        titleBar.setOnRightClickListener(v -> startActivity(new Intent(this, GroupInfoActivity.class).putExtra("group_id", chatId)));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    Intent intent = new Intent(TUIGroupChatActivity.this, TuicontactStartGroupMemberSelectActivity.class);
                    startActivityForResult(intent.putExtra("group_id", chatId), REQUEST_AT_MEMBER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected void onMessageClick(V2TIMMessage msg) {
        if (msg.isSelf()) return;
        // the app's member page, by the action and category that its intent filter declares
        Intent intent = new Intent("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity");
        intent.addCategory("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity");
        intent.putExtra("pidC", msg.getSender()).putExtra("name", senderName(msg));
        intent.putExtra("headUrl", msg.getFaceUrl() == null ? "" : msg.getFaceUrl());
        startActivity(intent.putExtra("groupId", chatId).putExtra("groupName", getIntent().getStringExtra("chatName")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AT_MEMBER || resultCode != RESULT_MEMBER_SELECTED || data == null) return;
        ArrayList<String> names = data.getStringArrayListExtra("user_namecard_select");
        if (names != null && !names.isEmpty()) input.append(names.get(0) + " ");
    }
}
