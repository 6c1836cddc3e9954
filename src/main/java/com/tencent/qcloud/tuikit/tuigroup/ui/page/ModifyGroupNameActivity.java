/*
 * Edits the name of a group taken from the "groupInfo" extra. The text field strips spaces as they
 * are typed, and the confirm button is enabled only while the field is non-empty. Confirming sends
 * the trimmed name through GroupManagerPresenter; on success it updates groupInfo, informs the
 * static changedListener, shows a toast and closes. The keyboard listener shows the clear icon
 * only while the keyboard is up.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter;

import app.util2.SoftKeyBoardListener;

/**
 * 修改群聊名称页面，提交成功后提示并关闭当前页面
 */
public class ModifyGroupNameActivity extends BaseLightActivity implements View.OnClickListener {
    public TextView tvTitle;
    public EditText etGroupName;
    public GroupInfo groupInfo;
    public GroupManagerPresenter presenter;
    /**
     * Static, so it is shared by every instance and must be set through
     * setOnGroupNameChangedListener before a rename succeeds. It remains set after this page
     * closes.
     */
    public static OnGroupNameChangedListener changedListener;
    public ImageView ivDelContent;
    public TextView tvConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_name);
        init();
    }

    private void init() {
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("修改群聊名称");
        findViewById(R.id.ivFinish).setOnClickListener(this);
        etGroupName = findViewById(R.id.et_group_name);
        ivDelContent = findViewById(R.id.iv_del_search);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        ivDelContent.setOnClickListener(this);
        findViewById(R.id.ll_parent).setOnClickListener(this);
        SoftKeyBoardListener.requestFocusAndShow(etGroupName, this);
        // The field is still empty here because the group name is set further down, so the button
        // starts disabled. The watcher registered next re-enables it once that text is set.
        if (TextUtils.isEmpty(etGroupName.getText().toString())) {
            tvConfirm.setAlpha(0.5f);
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setAlpha(1.0f);
            tvConfirm.setEnabled(true);
        }
        // Registered before setText, so the initial name also goes through space stripping and the
        // button-state update.
        textChangerListener();
        presenter = new GroupManagerPresenter();
        if (groupInfo != null) {
            etGroupName.setText(groupInfo.getGroupName());
            //把光标移动到最后面
            etGroupName.setSelection(etGroupName.getText().length());
        }
        // When the keyboard shows, the field takes focus and the clear icon appears. When it
        // hides, focus is cleared and the icon disappears.
        SoftKeyBoardListener.register(this, new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
                etGroupName.requestFocus();
                ivDelContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                etGroupName.clearFocus();
                ivDelContent.setVisibility(View.GONE);
            }
        });
    }

    private void textChangerListener() {
        etGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //拦截回车
                if(actionId == KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        //去掉输入中的空格，并根据内容是否为空切换确认按钮状态
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space by splitting and rejoining, e.g. "ab c" becomes "abc". The
                // setText call re-enters this watcher, but the new text has no spaces, so it stops
                // there. The cursor is then put back at the edit's start offset.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etGroupName.setText(str1);
                    etGroupName.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is dimmed and disabled at zero length, matching the initial state set
                // in init.
                if (etGroupName.getText().toString().length() == 0) {
                    tvConfirm.setAlpha(0.5f);
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setAlpha(1.0f);
                    tvConfirm.setEnabled(true);
                }
            }
        });
    }


    /**
     * 修改群聊名称
     *
     * @param name
     */
    public void modifyGroupName(final String name) {
        // Without groupInfo from the intent, confirming does nothing.
        if (groupInfo == null) {
            return;
        }
        presenter.modifyGroupName(groupInfo, name, 1, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local groupInfo is updated only after the server call succeeds. On error the
                // message is shown and the page stays open.
                groupInfo.setGroupName(name);
                if (changedListener != null) {
                    changedListener.onChanged(name);
                }
                ToastUtil.toastShortMessage(getResources().getString(R.string.modify_group_name_success));
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFinish) {
            finish();
        } else if (v.getId() == R.id.iv_del_search) {
            etGroupName.setText("");
        } else if (v.getId() == R.id.tv_confirm) {
            // Spaces are already stripped by the watcher, so trimming here only removes other
            // leading or trailing whitespace such as tabs or newlines.
            modifyGroupName(etGroupName.getText().toString().trim());
        }else if (v.getId() == R.id.ll_parent) {
            // Tapping the page background hides the keyboard.
            SoftKeyBoardListener.hideKeyboard(etGroupName,this);
        }
    }


    public static void setOnGroupNameChangedListener(OnGroupNameChangedListener changedListener) {
        ModifyGroupNameActivity.changedListener = changedListener;
    }

    public interface OnGroupNameChangedListener {
        void onChanged(String name);
    }
}
