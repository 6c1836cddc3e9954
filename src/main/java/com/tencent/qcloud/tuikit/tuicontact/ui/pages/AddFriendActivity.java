/*
 * Sends a friend request to one user id read from the launching intent, with request wording and
 * remark boxes that can be prefilled from the same extras. init reads the extras before it wires
 * the views, so the boxes start with those values. The send button uses the trimmed wording, or a
 * default built from the logged-in user's name. addFriend submits the request, and on success
 * posts the remark box text on the EventBus and closes the screen.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pojo.organizationalStructure.EventAddFriendRemark;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import app.util2.AppSession;
import app.util2.SoftKeyBoardListener;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import app.session.UserSession;

public class AddFriendActivity extends BaseLightActivity {
    public static final String TAG = AddFriendActivity.class.getSimpleName();
    public TitleBarLayout mTitleBar;
    public EditText etAddFriend;
    public EditText etRemark;
    public ImageView ivDeleteSearch;
    public TextView tvSendMes;
    /**
     * Stays empty when the intent has no extras, but becomes null when extras exist without a
     * "pid" key, because getString returns null then.
     */
    public String pid = "";
    /**
     * Prefill for the request wording box, left empty unless the addWording extra is present.
     */
    public String mAddWording = "";
    public boolean reMarkFocus= false;
    /**
     * Prefill for the remark box. The remark is not sent with the request; it is posted as an
     * event after success.
     */
    public String mReMark = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_contact_add_friend_activity);
        init();
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * The extras are read first so the boxes can be filled right away.
     */
    private void init() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                pid=bundle.getString("pid");
                if (bundle.containsKey("addWording")){
                    mAddWording=bundle.getString("addWording");
                }
                if (bundle.containsKey("reMark")){
                    mReMark=bundle.getString("reMark");
                }

            }
        }
        mTitleBar = findViewById(R.id.new_friend_titlebar);
        etAddFriend = findViewById(R.id.etAddFriendTips);
        etRemark = findViewById(R.id.etAddFriendReMark);
        ivDeleteSearch = findViewById(R.id.ivDelSearch);
        tvSendMes = findViewById(R.id.tvSendMessage);
        mTitleBar.setTitle("添加好友", ITitleBarLayout.Position.MIDDLE);
        etAddFriend.setText(mAddWording);
        etRemark.setText(mReMark);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which switches the icon back to the
                // edit image.
                etRemark.setText("");
            }
        });
        tvSendMes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only wording counts as empty, so "  " sends the default
                // "<username>申请添加你为好友" instead. Both calls pass an empty group and an empty
                // remark.
                if (!TextUtils.isEmpty(etAddFriend.getText().toString().trim())) {
                    addFriend(pid, etAddFriend.getText().toString().trim(), "", "");
                } else {
                    addFriend(pid, UserSession.getInstance().getUser().getUsername() + "申请添加你为好友", "", "");
                }
            }
        });
        // When the soft keyboard hides, both boxes lose focus, and the remark focus listener then
        // shows the edit icon.
        SoftKeyBoardListener.register(this, new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etRemark.clearFocus();
                etAddFriend.clearFocus();
            }
        });
        //获取焦点时，备注为空显示编辑图标，不为空显示删除图标
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With focus, a non-empty remark shows the delete icon so one tap clears it. An
                // empty remark, or losing focus, shows the edit icon.
                if (hasFocus){
                    if (!TextUtils.isEmpty(etRemark.getText().toString())){
                        ivDeleteSearch.setImageResource(R.drawable.ic_del_search_icon);
                    }else {
                        ivDeleteSearch.setImageResource(R.drawable.ic_edit_remark_icon);
                    }
                }else {
                    ivDeleteSearch.setImageResource(R.drawable.ic_edit_remark_icon);
                }
            }
        });
        //添加输入框监听，文本变化及时更新改变图片
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every text change, so the icon follows the content even when focus
                // does not change.
                if (TextUtils.isEmpty(s)){
                    ivDeleteSearch.setImageResource(R.drawable.ic_edit_remark_icon);
                }else {
                    ivDeleteSearch.setImageResource(R.drawable.ic_del_search_icon);
                }

            }
        });
    }

    /**
     * Builds the request and submits it asynchronously. The result arrives in the callback, so the
     * screen stays open until onSuccess calls finish.
     */
    public void addFriend(String userId, String addWording,String friendGroup, String remark) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(userId);
        application.setAddWording(addWording);
        application.setAddSource("android");
        //设置好友分组
        application.setFriendGroup(friendGroup);
        //设置好友备注
        application.setFriendRemark(remark);
        // The both-way type asks for mutual friendship, not a one-sided add.
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                TUIContactLog.i(TAG, "addFriend success");
                ToastUtils.showToast("已发送好友申请");
                EventAddFriendRemark eventAddFriendRemark=new EventAddFriendRemark();
                // The remark text is read when the request succeeds, not when it is sent, so edits
                // made while the request is pending are what gets posted.
                eventAddFriendRemark.setAddFriendReMark(etRemark.getText().toString());
                EventBus.getDefault().post(eventAddFriendRemark);
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // Failure is logged and shown in a toast. The screen stays open, so the user
                // can send again.
                TUIContactLog.e(TAG, "addFriend err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                ToastUtils.showToast("好友申请发送失败：" + ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    @Override
    public void finish() {
        super.finish();

    }

}
