/*
 * Shows one incoming friend request that arrives in the launching intent and lets the user accept
 * or ignore it. initView reads the request bean, fills in the avatar, name, request wording and
 * date, and picks which controls to show from its isAccept value. Accepting or refusing goes
 * through the V2TIM friendship manager. On success the callback updates the same views, stores the
 * new state on the bean and posts the bean on EventBus. Accepting then runs sendSingleChat, which
 * sends a first text message through ApiWrapper and, once the server answers, adds three local
 * messages to the conversation. friendApplicationBean is the shared state that every handler and
 * callback reads.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pojo.organizationalStructure.AddFriendAgreeBean;
import com.pojo.organizationalStructure.SingleChatRequestBody;
import com.pojo.organizationalStructure.StaffCompanyInfoBean;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.TimeUtils;

import app.dialog.TwoButtonDialog;

import app.util2.ToastUtils;
import common.util.MsgRandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendPersonalActivity extends BaseLightActivity implements View.OnClickListener {
    public TitleBarLayout mTitleBar;

    public ImageView ivHeadImg;
    public TextView userName;
    public LinearLayout llHandle;
    public TextView tvCancel;
    public TextView tvAgree;
    public TextView tvSendMes;
    public TextView tvApplyTips;
    public ImageView ivState;
    public TextView tvState;
    public TextView tvAddWording;
    public TextView tvAddWordingTime;

    /**
     * Set once in initView. The click handlers, the online-status request and the greeting
     * messages all read it, and the accept and refuse callbacks write the new isAccept value back
     * into it.
     */
    public FriendApplicationBean friendApplicationBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend_personal);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The caller is expected to put a bundle under "friendItem" that carries the
            // serialized request under the key "content".
            Bundle mBundle = getIntent().getBundleExtra("friendItem");
            friendApplicationBean = (FriendApplicationBean) mBundle.getSerializable("content");
        }

        mTitleBar = (TitleBarLayout) findViewById(R.id.group_manage_title_bar);
        mTitleBar.getRightTitle().setVisibility(View.GONE);
        mTitleBar.setTitle("个人资料", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivHeadImg = findViewById(R.id.ivAvatar);
        userName = findViewById(R.id.tvName);
        llHandle = findViewById(R.id.ll_handle);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);
        tvSendMes = findViewById(R.id.tv_send_mes);
        tvApplyTips = findViewById(R.id.tv_apply_tips);
        ivState = findViewById(R.id.ivState);
        tvState = findViewById(R.id.tvState);
        tvAddWording = findViewById(R.id.tvAddWording);
        tvAddWordingTime = findViewById(R.id.tvAddWordingTime);

        tvCancel.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvSendMes.setOnClickListener(this);

        if (friendApplicationBean != null) {
            GlideEngine.newLoadUserIcon(ivHeadImg, friendApplicationBean.getFaceUrl(), R.drawable.ic_group_member_normal_icon);
            // The name falls back to the user id when there is no nickname.
            if (TextUtils.isEmpty(friendApplicationBean.getNickName()))
                userName.setText(friendApplicationBean.getUserId());
            else
                userName.setText(friendApplicationBean.getNickName());
            // When there is no request wording, a fixed phrase is shown after the nickname
            // instead.
            if (TextUtils.isEmpty(friendApplicationBean.getAddWording()))
                tvAddWording.setText(friendApplicationBean.getNickName() + "申请添加你为好友");
            else
                tvAddWording.setText(friendApplicationBean.getAddWording());
            if (friendApplicationBean.getFriendApplication() != null) {
                // getAddTime is taken as seconds and scaled to milliseconds. The long literal
                // keeps the product in long range: for example, 1,700,000,000 s × 1000 is 1.7e12,
                // which is past the int maximum.
                tvAddWordingTime.setText(TimeUtils.formatMillis(friendApplicationBean.getFriendApplication().getAddTime() * 1000L, "yyyy-MM-dd"));
            }

            // The states are 0 for pending (shows the accept/ignore row), 1 for accepted (shows
            // the send-message button and a tip), and any other value for ignored (shows only the
            // tip).
            if (friendApplicationBean.isAccept() == 0) {
                llHandle.setVisibility(View.VISIBLE);
            } else if (friendApplicationBean.isAccept() == 1) {
                tvSendMes.setVisibility(View.VISIBLE);
                tvApplyTips.setVisibility(View.VISIBLE);
                tvApplyTips.setText("已同意好友申请");
            } else {
                tvApplyTips.setVisibility(View.VISIBLE);
                tvApplyTips.setText("已忽略好友申请");
            }
        }

        // 获取好友的在线状态
        getStaffCompanyInfo();
    }

    /**
     * 同意好友添加申请
     */
    private void acceptFriendApplication(FriendApplicationBean friendApplication) {
        V2TIMFriendApplication application = friendApplication.getFriendApplication();
        V2TIMManager.getFriendshipManager().acceptFriendApplication(application, 1,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        // Puts the views into the same layout as the isAccept == 1 branch of
                        // initView, so the page matches what it would show if reopened. Posting
                        // the updated bean lets EventBus subscribers pick up the new state.
                        llHandle.setVisibility(View.GONE);
                        tvSendMes.setVisibility(View.VISIBLE);
                        tvApplyTips.setVisibility(View.VISIBLE);
                        tvApplyTips.setText("已同意好友申请");
                        // The state must be set before the post, so that subscribers receive the
                        // bean already marked as accepted.
                        friendApplication.setAccept(1);
                        EventBus.getDefault().post(friendApplication);
                        ToastUtils.show("添加好友成功");
                        // 第一条聊天记录
                        sendSingleChat();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    private void refuseFriendApplication(FriendApplicationBean friendApplication) {
        V2TIMFriendApplication application = friendApplication.getFriendApplication();
        V2TIMManager.getFriendshipManager().refuseFriendApplication(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // Mirrors the ignored branch of initView. setAccept(2) lands in that branch's else
                // case the next time the page is built.
                llHandle.setVisibility(View.GONE);
                tvSendMes.setVisibility(View.GONE);
                tvApplyTips.setVisibility(View.VISIBLE);
                tvApplyTips.setText("已忽略好友申请");
                friendApplication.setAccept(2);
                EventBus.getDefault().post(friendApplication);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * chatType 1 opens a one-to-one chat and 2 opens a group chat. For any other value no chat is
     * started, but the page still closes. This file only calls it with 1.
     */
    private void goChatActivity(String chatId, String chatName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        // 1：单聊，2：群聊
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
        // Removes this page, so pressing back from the chat does not return to the request.
        finish();
    }

    /**
     * 获取好友的在线状态
     */
    private void getStaffCompanyInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // The query key "pid" carries the requester's user id.
        params.put("pid", friendApplicationBean.getUserId());
        ApiWrapper.getOnlineStatus(this, params).subscribe(new BaseSubscriber<StaffCompanyInfoBean.UserPCStatusBean>() {
            @Override
            public void onSuccess(BaseModel<StaffCompanyInfoBean.UserPCStatusBean> t) {
                // The response supplies both a status icon URL and a status label. If the request
                // fails, both views are left as laid out.
                Glide.with(NewFriendPersonalActivity.this).load(t.getData().getImgUrl()).into(ivState);
                tvState.setText(t.getData().getName());
            }

            @Override
            public void onFailure(Throwable e, int code, String errMsg, BaseModel<StaffCompanyInfoBean.UserPCStatusBean> t) {
            }
        });
    }

    /**
     * 添加第一条聊天记录
     */
    private void sendSingleChat() {
        // Builds the server-side request for the first message, sent from the logged-in user to
        // the requester and tagged with a random value from MsgRandomUtils.
        SingleChatRequestBody bodyBean = new SingleChatRequestBody();
        bodyBean.setSyncOtherMachine(2);
        bodyBean.setFromAccount(TUILogin.getUserId());
        bodyBean.setToAccount(friendApplicationBean.getUserId());
        bodyBean.setMsgRandom(MsgRandomUtils.generate());

        SingleChatRequestBody.MsgBodyBean msgBody = new SingleChatRequestBody.MsgBodyBean();
        SingleChatRequestBody.MsgBodyBean.MsgContentBean msgContent = new SingleChatRequestBody.MsgBodyBean.MsgContentBean();
        msgContent.setText("我通过了你的朋友验证请求，现在我们可以开始聊天了");
        msgBody.setMsgContent(msgContent);
        // The body list holds a single text element with a fixed sentence.
        msgBody.setMsgType("TIMTextElem");
        List<SingleChatRequestBody.MsgBodyBean> msgBodyBean = new ArrayList<>();
        msgBodyBean.add(msgBody);
        bodyBean.setMsgBody(msgBodyBean);

        ApiWrapper.sendSingleChatMsg(this, bodyBean).subscribe(new BaseSubscriber<AddFriendAgreeBean>() {
            @Override
            public void onSuccess(BaseModel<AddFriendAgreeBean> baseModel) {
                // 消息提示框：xxx申请添加你为好友
                String content;
                if (friendApplicationBean.getAddWording() != null && friendApplicationBean.getAddWording().length() > 0)
                    content = friendApplicationBean.getAddWording();
                else
                    content = friendApplicationBean.getNickName() + "申请添加你为好友";
                // Runs only after the server accepts the send. It adds three messages to local
                // storage, in this order: the request wording (with the same nickname fallback as
                // initView), a custom tip, and a custom tip that names the friend.
                V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(ChatMessageBuilder.buildTextMessage(content).getV2TIMMessage(),
                        TUILogin.getUserId(), friendApplicationBean.getUserId(), null);

                String messageData = "{\"text\": \"以上是打招呼内容\",\"type\": \"0\"}";
                V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(ChatMessageBuilder.buildCustomMessage(messageData),
                        TUILogin.getUserId(), friendApplicationBean.getUserId(), null);

                // 提示框：你已添加了xxx，现在可以开始聊天了
                V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(ChatMessageBuilder.buildCustomMessage(String.format("{\"text\": \"你已添加了%s，现在可以开始聊天了。\",\"type\": \"0\"}", friendApplicationBean.getNickName())),
                        TUILogin.getUserId(), friendApplicationBean.getUserId(), null);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<AddFriendAgreeBean> t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Accepting calls the SDK straight away. Ignoring first asks for confirmation through a
        // dialog. Sending a message opens a one-to-one chat with the requester.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            showCancelFriendApplyDialog();
        } else if (id == R.id.tv_agree) {
            acceptFriendApplication(friendApplicationBean);
        } else if (id == R.id.tv_send_mes) {
            goChatActivity(friendApplicationBean.getUserId(), friendApplicationBean.getNickName(), 1);
        }
    }

    /**
     * 忽略好友申请的确认框
     */
    private void showCancelFriendApplyDialog() {
        // The confirmation dialog cannot be dismissed by touching outside it or by pressing back.
        // Its right button refuses the request and then closes the dialog, while its left button
        // only closes it.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(this);
        builder.setGrey(isGrey());
        builder.setCanceledOnTouchOutside2(false);
        builder.setCancelable2(false);
        builder.setTitleText("忽略好友申请");
        builder.setContentText("确认忽略好友申请吗？");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setLeftTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        builder.setRightTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF));
        builder.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                refuseFriendApplication(friendApplicationBean);
                dialog.dismiss();
            }
        });
        builder.build().show();
    }
}
