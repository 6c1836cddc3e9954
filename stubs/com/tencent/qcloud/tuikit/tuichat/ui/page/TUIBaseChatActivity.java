// Stand-in for TUIChat's chat pages (com.tencent.qcloud.tuikit.tuichat.ui.page): what the one-to-one and the group chat
// page share, opened with the bundle that TUICore.startActivity hands on (chatId, chatName, chatType). The title is the
// chat's name; below it the conversation's messages from the IM, oldest first (a text as its text, any other kind as
// one word), and an input with 发送, which sends the typed text through the IM.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public class TUIBaseChatActivity extends BaseLightActivity {
    private static final int HISTORY_COUNT = 100;

    protected String chatId;
    protected TitleBarLayout titleBar;
    protected EditText input;
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        titleBar.setTitle(getIntent().getStringExtra("chatName"), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightGroup().setVisibility(View.INVISIBLE);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        LinearLayout inputBar = new LinearLayout(this);
        input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(titleBar);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar);
        setContentView(root);
    }

    /** True on the group chat page: chatId is then a group's ID, else a user's. */
    protected boolean isGroup() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    /**
     * One call loads only the latest HISTORY_COUNT messages, and nothing here loads older ones,
     * whereas TUIKit's chat page fetches earlier messages as the list is scrolled up.
     */
    private void loadMessages() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.removeAllViews();
                int pad = ScreenUtil.dip2px(12);
                for (int i = list.size() - 1; i >= 0; i--) {
                    TextView row = new TextView(TUIBaseChatActivity.this);
                    row.setPadding(pad, pad / 2, pad, pad / 2);
                    V2TIMMessage msg = list.get(i);
                    row.setText(senderName(msg) + "：" + content(msg));
                    row.setOnClickListener(v -> onMessageClick(msg));
                    messages.addView(row);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, HISTORY_COUNT, null, callback);
        }
    }

    /** A tap on a message's row; the group page opens its sender's page. */
    protected void onMessageClick(V2TIMMessage msg) {
    }

    protected static String senderName(V2TIMMessage msg) {
        return TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
    }

    /**
     * Every message other than text shows here as one bracketed word, whereas TUIKit's chat page
     * draws images, videos, files and voice messages as their own bubbles.
     */
    private static String content(V2TIMMessage msg) {
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return msg.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            default:
                return "[自定义消息]";
        }
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup() ? null : chatId, isGroup() ? chatId : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        input.setText("");
                        loadMessages();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }
}
