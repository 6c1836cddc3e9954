/*
 * Lets the user search the members of one group, whose id comes from the "group_id" intent extra.
 * On creation it wires the title bar and search field, registers the listeners, then loads the
 * group's member list from the server into the GroupListView. Searching and restoring the full
 * list are both done by that view; this class only decides when each happens. The isAlreadySearch
 * flag is shared by the search action, the text watcher and the delete button, so the full list is
 * reloaded only after a search has actually narrowed it.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pojo.im.GroupMemberBeam;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupListView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.SoftKeyBoardListener;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindGroupMemberActivity  extends BaseLightActivity {

    public static final String TAG = FindGroupMemberActivity.class.getSimpleName();

    public ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    public GroupListView mContactListView;
    public String groupId = "";
    public EditText etSearch;
    /**
     * Delete icon; it starts hidden and is shown or hidden by the keyboard listener, so it is
     * visible only while the soft keyboard is up.
     */
    public ImageView ivDelSearchContent;
    /**
     * 是否已经查找过
     */
    public boolean isAlreadySearch = false;
    public TitleBarLayout mTitleBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_group_member_activity);

        init();
    }

    private void init() {
        mMembers.clear();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        groupId = getIntent().getStringExtra("group_id");
        mTitleBar = findViewById(R.id.group_create_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("按成员进行查找", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etSearch = findViewById(R.id.etSearch);
        etSearch.setHint("请输入人员姓名");

        ivDelSearchContent = findViewById(R.id.ivDelSearch);
        ivDelSearchContent.setVisibility(View.GONE);

        mContactListView = findViewById(R.id.group_create_member_list);
        // The id is given to the list view before any data is loaded into it.
        mContactListView.setGroupId(groupId);

        // Listeners are registered before the network call, so the field reacts to input while
        // members are still loading.
        textChangerListener();

        getGroupMembers();
    }

    private void getGroupMembers() {
        // The loading indicator is dismissed in both callbacks below, so every response, success
        // or failure, closes it.
        _uiObject.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);

        ApiWrapper.getGroupMembersList(this, map).subscribe(new BaseSubscriber<GroupMemberBeam>() {
            @Override
            public void onSuccess(BaseModel<GroupMemberBeam> t) {
                _uiObject.dismissLoading();
                //高仿通讯录列表加载数据
                if (t != null && t.getData() != null){
                    // The member list is loaded only when both the response and its data are
                    // non-null; otherwise the list stays empty and no message is shown.
                    mContactListView.getGroupMembersList(t.getData().getMemberList());
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<GroupMemberBeam> localModel) {
                _uiObject.dismissLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    private void textChangerListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is also accepted, which covers Enter on keyboards that
                // send no search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Input made only of spaces is rejected, but the untrimmed text is passed on,
                    // so " Li" searches for " Li".
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.toastShortMessage("请输入搜索内容");
                        // Returning true consumes the action even when it is rejected, so the
                        // keyboard stays open for the user to type.
                        return true;
                    }
                    //搜索
                    isAlreadySearch = true;
                    mContactListView.getSecarchContent(etSearch.getText().toString());
                    SoftKeyBoardListener.hideKeyboard(etSearch, FindGroupMemberActivity.this);
                    return true;
                }

                return false;
            }
        });

        SoftKeyBoardListener.register(this, new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
                // 软键盘显示监听
                etSearch.requestFocus();
                ivDelSearchContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏监听
                etSearch.clearFocus();
                ivDelSearchContent.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only emptying the field after a search restores the list; for example, deleting
                // "Li" one character at a time reloads the full list once the text reaches "".
                if (TextUtils.isEmpty(s) && isAlreadySearch) {

                    mContactListView.setCancelOldContent();
                    //重新加载资源数据
                    mContactListView.showtSourceDatas();
                    isAlreadySearch = false;
                }
            }
        });

        ivDelSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text made only of spaces is not cleared, and the click does nothing.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // setText fires afterTextChanged at once, which already reloads the list and
                    // clears the flag when a search was done, so the check below usually finds the
                    // flag false.
                    etSearch.setText("");

                    if (isAlreadySearch) {
                        mContactListView.setCancelOldContent();
                        //重新加载资源数据
                        mContactListView.showtSourceDatas();
                        isAlreadySearch = false;
                    }
                }
            }
        });

    }
}
