/*
 * Shows a group's members from a backend list call and lets the user act on them in one of three
 * modes set by the "type" extra: muting or unmuting members, picking members to make admins, or
 * picking a new owner. startActivity packs the extras, onCreate runs initView and then initData,
 * and initData fetches members through getGroupMembers. A mode-specific build method fills
 * mMemberList, filterMemberList fills mSearchMemberList, and setNewData puts a fresh adapter on
 * the RecyclerView. Adapter callbacks lead to IM SDK calls, and an owner transfer first lifts any
 * mute on the chosen member. One loading image is shown and hidden around all of these async
 * calls.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.im.GroupMemberBeam;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.view.ErrorView;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.ChooseForbiddenSpeakOrGroupMasterPersonAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.StartChooseForbiddenSpeakActivityBean;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupInfoActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;
import app.util2.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import app.session.UserSession;

public class GroupForbiddenSpeakActivity extends BaseLightActivity implements ChooseForbiddenSpeakOrGroupMasterPersonAdapter.OnSwitchChangeListener {

    /**
     * Intent extra keys written by startActivity and read back in initData; the "groupInfo" and
     * "chatBackgroundUri" keys are written as literals instead.
     */
    public static final String TYPE = "type";
    public static final String HINT = "hint_text";
    public static final String TITLE_RIGHT_TEXT = "TITLE_RIGHT_TEXT";
    public static final String TITLE_RIGHT_TEXT_COlOR = "TITLE_RIGHT_TEXT_COlOR";
    public static final String TITLE_RIGHT_TEXT_DEFAULT_COLOR = "TITLE_RIGHT_TEXT_DEFAULT_COLOR";
    public static final String TITLE = "title";
    public TitleBarLayout titleBar;
    public GroupInfo groupInfo;
    /**
     * Mode string compared against "FORBIDDEN_SPEAK_TYPE", "SELECT_GROUP_MANAGEMENT_TYPE" and
     * "SELECT_GROUP_MASTER_TYPE"; any other value builds no list in getGroupMembers.
     */
    public String type;
    public String mChatBackgroundThumbnailUrl;
    /**
     * Replaced by each successful build with the response's own list object and then edited in
     * place by iterator removal or clear().
     */
    public List<GroupMemberBeam.MemberListBean> mMemberList = new ArrayList<>();
    /**
     * Final so it keeps the same object; filterMemberList clears and refills it on every query.
     */
    public final List<GroupMemberBeam.MemberListBean> mSearchMemberList = new ArrayList<>();
    public EditText etSearch;
    public TextView mTvHint;
    public RecyclerView recyclerView;
    /**
     * Member accounts ticked for admin promotion; each new adapter gets this same list, so ticks
     * survive adapter rebuilds during search.
     */
    public final ArrayList<String> mSelectedMemberList = new ArrayList<>();
    /**
     * Count of members in management mode whose role is not "Member", recounted on each build and
     * passed to every adapter.
     */
    public int managementCount;
    public TextView rightTitle;
    /**
     * Color resource ids from the extras, or -1 when the extra is absent, in which case the color
     * is left unchanged.
     */
    public int rightTextClickColor;
    public int rightTextDefultColor;
    public ImageView mImageLoading;

    /**
     * The group info goes in as a serializable extra because initData reads it back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, StartChooseForbiddenSpeakActivityBean bean) {
        Intent intent = new Intent(context, GroupForbiddenSpeakActivity.class);
        intent.putExtra("groupInfo", bean.getGroupInfo());
        intent.putExtra(TYPE, bean.getType());
        intent.putExtra(TITLE, bean.getTitle());
        intent.putExtra(HINT, bean.getHintText());
        intent.putExtra(TITLE_RIGHT_TEXT, bean.getRightText());
        intent.putExtra(TITLE_RIGHT_TEXT_COlOR, bean.getRightTextColor());
        intent.putExtra(TITLE_RIGHT_TEXT_DEFAULT_COLOR, bean.getRightDefaultTextColor());
        intent.putExtra("chatBackgroundUri", bean.getmChatBackgroundThumbnailUrl());
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_forbidden_speark);
        initView();
        initData();
    }

    /**
     * Must run before initData, which writes to titleBar, etSearch and the hint view found here.
     */
    private void initView() {
        titleBar = findViewById(R.id.group_member_title_bar);
        titleBar.setOnLeftClickListener(v -> finish());
        // The right title acts only in management mode, where it submits the ticked members.
        titleBar.setOnRightClickListener(v -> {
            if (TextUtils.equals(type, "SELECT_GROUP_MANAGEMENT_TYPE")) {
                addManagement();
            }
        });

        etSearch = findViewById(R.id.etSearch);
        mTvHint = findViewById(R.id.tv_hint);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the adapter: an empty query shows the full list, and any
                // other query is filtered first and shows the matches.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    setTvHintVisibility();
                    setNewData(mMemberList);
                } else {
                    filterMemberList(s.toString().trim());
                    setNewData(mSearchMemberList);
                }
            }
        });
        ImageView mIvDelSearch = findViewById(R.id.ivDelSearch);
        // Clearing the text fires afterTextChanged with an empty value, which restores the full
        // list.
        mIvDelSearch.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etSearch.getText().toString().trim()))
                return;
            etSearch.setText(null);
        });

        recyclerView = findViewById(R.id.group_all_members);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mImageLoading = findViewById(R.id.mImageLoading);
    }

    /**
     * Case-sensitive substring match on user name, company and department; a query of "Li" keeps a
     * member whose company contains "Li" even if the name does not. An empty query matches every
     * member, since every string contains "".
     */
    private void filterMemberList(String strChar) {
        mSearchMemberList.clear();
        for (int i = 0; i < mMemberList.size(); i++) {
            if (mMemberList.get(i).getMemberUserName().contains(strChar) ||
                    mMemberList.get(i).getCompanyName().contains(strChar) ||
                    mMemberList.get(i).getDepartmentName().contains(strChar)) {
                if (!mSearchMemberList.contains(mMemberList.get(i))) {
                    mSearchMemberList.add(mMemberList.get(i));
                }
            }
        }
        setTvHintVisibility();
    }

    /**
     * With nothing ticked the tap does nothing and no animation starts.
     */
    private void addManagement() {
        if (mSelectedMemberList.size() == 0) return;
        // 300: admin role
        int role = 300;
        startLoadingAnimation();
        // One role call is made per selected account. The screen finishes once every call has
        // succeeded, and any error stops the animation and shows the SDK message.
        final int[] pending = {mSelectedMemberList.size()};
        final boolean[] failed = {false};
        for (int i = 0; i < mSelectedMemberList.size(); i++ ) {
            int finalI = i;
            V2TIMManager.getGroupManager().setGroupMemberRole(groupInfo.getId(),
                    mSelectedMemberList.get(i), role,  new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // Finishes only when the last reply is a success and no earlier reply was an
                    // error; if the error is the last reply, onError brings the count to zero and
                    // nothing finishes.
                    if (--pending[0] == 0 && !failed[0]) {
                        stopLoadingAnimation();
                        finish();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    failed[0] = true;
                    pending[0]--;
                    stopLoadingAnimation();
                    ToastUtil.toastShortMessage(desc);
                }
            });
        }
    }

    /**
     * Applies the default right-title color at once, hides the right icon, and starts the first
     * fetch with isRefresh true so an adapter gets built.
     */
    private void initData() {
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        type = getIntent().getStringExtra(TYPE);
        String title = getIntent().getStringExtra(TITLE);
        String hint = getIntent().getStringExtra(HINT);
        String rightText = getIntent().getStringExtra(TITLE_RIGHT_TEXT);
        mChatBackgroundThumbnailUrl = getIntent().getStringExtra("chatBackgroundUri");
        rightTextClickColor = getIntent().getIntExtra(TITLE_RIGHT_TEXT_COlOR, -1);
        rightTextDefultColor = getIntent().getIntExtra(TITLE_RIGHT_TEXT_DEFAULT_COLOR, -1);
        titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
        rightTitle = titleBar.getRightTitle();
        rightTitle.setText(rightText);
        if (rightTextDefultColor != -1) {
            // The extra is used as a color resource id, not as a raw color value.
            rightTitle.setTextColor(getResources().getColor(rightTextDefultColor));
        }
        titleBar.getRightIcon().setVisibility(View.GONE);
        etSearch.setHint(hint);
        getGroupMembers(true);
    }

    /**
     * With isRefresh true the adapter is rebuilt from the new lists. With false, as after a mute
     * change, only mMemberList and mSearchMemberList are rebuilt and no new adapter is set.
     */
    private void getGroupMembers(boolean isRefresh) {
        Map<String, String> uploadMap = new HashMap<>();
        uploadMap.put("groupId", groupInfo.getId());
        ApiWrapper.getGroupMembersList(this, uploadMap)
                .subscribe(new BaseSubscriber<GroupMemberBeam>() {

                    @Override
                    public void onSuccess(BaseModel<GroupMemberBeam> model) {
                        switch (type) {
                            case "FORBIDDEN_SPEAK_TYPE":
                                buildForBiddenSpeakPersonList(model);
                                break;
                            case "SELECT_GROUP_MANAGEMENT_TYPE":
                            case "SELECT_GROUP_MASTER_TYPE":
                                buildSelectGroupPersonList(model);
                                break;
                            default:
                                break;
                        }
                        // Runs on every fetch so mSearchMemberList always matches the latest
                        // members; with an empty query it becomes a copy of the whole list.
                        filterMemberList(etSearch.getText().toString().trim());
                        if (!isRefresh) return;
                        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            setNewData(mMemberList);
                        } else {
                            setNewData(mSearchMemberList);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<GroupMemberBeam> subscribers) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Used by the management and owner-pick modes. If the response has no member list, the
     * previous mMemberList is kept and only the hint is updated. Each member left gets an index
     * letter, and the list is then sorted by the bean's compareTo.
     */
    private void buildSelectGroupPersonList(BaseModel<GroupMemberBeam> model) {
        if (model != null && model.getData() != null && model.getData().getMemberList() != null) {
            mMemberList = model.getData().getMemberList();
        } else {
            setTvHintVisibility();
            return;
        }

        if (mMemberList == null) {
            mMemberList = new ArrayList<>();
        }

        // 去除掉群主，过滤掉群主自身
        Iterator<GroupMemberBeam.MemberListBean> iterator = mMemberList.iterator();
        // Reset before counting so repeated fetches do not add to an earlier total.
        managementCount = 0;
        while (iterator.hasNext()) {
            GroupMemberBeam.MemberListBean bean = iterator.next();
            if (TextUtils.equals(type, "SELECT_GROUP_MASTER_TYPE") &&
                    TextUtils.equals("Owner", bean.getRole())) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the same list.
                iterator.remove();
            } else {
                if (TextUtils.equals(type, "SELECT_GROUP_MANAGEMENT_TYPE") &&
                        !TextUtils.equals("Member", bean.getRole())) {
                    managementCount++;
                }
                bean.setLetter(getLetter(bean.getMemberUserName()));
            }
        }
        Collections.sort(mMemberList, GroupMemberBeam.MemberListBean::compareTo);
        setTvHintVisibility();
    }

    /**
     * Uses only the first character of the name: a character with a pinyin reading gives the
     * upper-cased first letter of its first reading, and any other character is upper-cased as is,
     * so "bob" gives 'B'.
     */
    private char getLetter(String str) {
        char letter;
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(str.charAt(0));
        // Non-Chinese characters have no pinyin; use the character itself
        if (pinyinArray == null || pinyinArray.length == 0) {
            return Character.toUpperCase(str.charAt(0));
        }
        letter = ("" + pinyinArray[0].charAt(0)).toUpperCase().charAt(0);
        return letter;
    }

    /**
     * Builds the mute list from the signed-in user's role in the response, found by matching the
     * member account to the session pid's string form. Each member's switch is on while its
     * muteUntil is later than now in epoch seconds. An owner sees admins and then members, an
     * admin sees only members, and any other role sees an empty list.
     */
    private void buildForBiddenSpeakPersonList(BaseModel<GroupMemberBeam> model) {
        String role;
        BigDecimal uid = UserSession.getInstance().getUser().getPid();
        // Fallback role when the signed-in user's account is not found in the response.
        role = "Admin";
        List<GroupMemberBeam.MemberListBean> adminList = new ArrayList<>();
        List<GroupMemberBeam.MemberListBean> memberList = new ArrayList<>();
        if (model != null && model.getData() != null) {
            mMemberList = model.getData().getMemberList();
        } else {
            return;
        }

        if (mMemberList == null) {
            mMemberList = new ArrayList<>();
        }

        for (int i = 0; i < mMemberList.size(); i++) {
            long currentTime = System.currentTimeMillis() / 1000;
            mMemberList.get(i).setSwitchForbiddenSpeak(mMemberList.get(i).getMuteUntil() > currentTime);
            if (TextUtils.equals(mMemberList.get(i).getMemberAccount(), uid.toString())) {
                role = mMemberList.get(i).getRole();
            }
            // Roles other than "Admin" and "Member", including "Owner", match no case, so those
            // members are dropped from the mute list.
            switch (mMemberList.get(i).getRole()) {
                case "Admin":
                    adminList.add(mMemberList.get(i));
                    break;
                case "Member":
                    memberList.add(mMemberList.get(i));
                    break;
            }
        }
        // The sublists still hold the member objects, so clearing the shared list before refilling
        // it in role order loses none of them.
        mMemberList.clear();
        if (TextUtils.equals(role, "Owner")) {
            mMemberList.addAll(adminList);
            mMemberList.addAll(memberList);
        } else if (TextUtils.equals(role, "Admin")) {
            mMemberList.addAll(memberList);
        }
        setTvHintVisibility();
    }

    /**
     * The hint is always hidden in the two picking modes; in mute mode it shows only while the
     * search box is empty.
     */
    private void setTvHintVisibility() {
        if (TextUtils.equals(type, "SELECT_GROUP_MANAGEMENT_TYPE") ||
                TextUtils.equals(type, "SELECT_GROUP_MASTER_TYPE")) {
            mTvHint.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            mTvHint.setVisibility(View.VISIBLE);
        } else {
            mTvHint.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter, starting from an empty list, is built on every call and given the shared
     * selection and admin count. For an empty list it shows the no-data view and returns before
     * the data and this listener are set.
     */
    private void setNewData(List<GroupMemberBeam.MemberListBean> memberList) {
        ChooseForbiddenSpeakOrGroupMasterPersonAdapter adapter = new ChooseForbiddenSpeakOrGroupMasterPersonAdapter(
                R.layout.adapter_choose_forbidden_speak_or_group_master_person, new ArrayList<>(),
                TextUtils.equals(type, "FORBIDDEN_SPEAK_TYPE"),
                TextUtils.equals(type, "SELECT_GROUP_MANAGEMENT_TYPE"));
        adapter.setSelectMemberList(mSelectedMemberList);
        adapter.setManagementCount(managementCount);
        recyclerView.setAdapter(adapter);
        if (memberList.size() == 0) {
            ErrorView mErrorView = new ErrorView(this);
            mErrorView.setNoData(R.drawable.icon_image_null, "暂无搜索结果");
            adapter.setEmptyView(mErrorView);
            return;
        }
        adapter.setNewData(memberList);
        adapter.setOnSwitchChangeListener(this);
    }

    /**
     * Ignored outside mute mode. A checked switch sends a mute of 31536000 to the SDK, and 0 lifts
     * the mute; the loading image then stays up until the SDK replies.
     */
    @Override
    public void onSwitchChange(boolean isChecked, GroupMemberBeam.MemberListBean item) {
        if (!TextUtils.equals(type, "FORBIDDEN_SPEAK_TYPE")) return;
        int muteTime = isChecked ? 31536000 : 0;
        startLoadingAnimation();
        muteGroupMember(groupInfo.getId(), item.getMemberAccount(), muteTime, isChecked, item.getMemberUserName(), false);
    }

    /**
     * Fetches the members again to check whether the chosen new owner is muted now. For a muted
     * account the mute is lifted first and the transfer follows in muteGroupMember's callback; for
     * an account that is not muted the transfer starts at once.
     */
    public void loadMutedMember(String userId) {
        _uiObject.showLoading();
        List<GroupMemberBeam.MemberListBean> mMutedList = new ArrayList<>();
        new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupInfo.getId());
        ApiWrapper.getGroupMembersList(this, map)
                .subscribe(new BaseSubscriber<GroupMemberBeam>() {

                    @Override
                    public void onSuccess(BaseModel<GroupMemberBeam> model) {
                        _uiObject.hideLoading();
                        if (model == null || model.getData() == null) return;
                        List<GroupMemberBeam.MemberListBean> originalList = model.getData().getMemberList();
                        for (int i = 0; i < originalList.size(); i++) {
                            long currentTime = System.currentTimeMillis() / 1000;
                            if (originalList.get(i).getMuteUntil() > currentTime) {
                                mMutedList.add(originalList.get(i));
                            }
                        }
                        // Only the first matching muted entry is unmuted, since the loop breaks
                        // there.
                        boolean isNute = false;
                        for (int i = 0; i < mMutedList.size(); i++) {
                            if (mMutedList.get(i).getMemberAccount().equals(userId)) {
                                isNute = true;
                                muteGroupMember(groupInfo.getId(), userId, 0, false, mMutedList.get(i).getMemberUserName(), true);
                                break;
                            }
                        }
                        if (!isNute) {
                            transferGroupOwner(groupInfo.getId(), userId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<GroupMemberBeam> subscribers) {
                        // Also stops the image that the dialog's confirm button started before
                        // this fetch.
                        _uiObject.hideLoading();
                        stopLoadingAnimation();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * state is the mute duration passed to the SDK. When isSelectMaster is set, success leads
     * straight to the owner transfer and the image keeps running until that finishes; otherwise
     * success toasts the change and refetches without rebuilding the adapter.
     */
    private void muteGroupMember(String id, String userId, int state, boolean isChecked, String memberUserName,
                                 boolean isSelectMaster) {
        V2TIMManager.getGroupManager().muteGroupMember(id, userId, state, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (isSelectMaster) {
                    transferGroupOwner(id, userId);
                } else {
                    stopLoadingAnimation();
                    ToastUtil.toastShortMessage((isChecked ? "禁言 " : "取消禁言 ") + memberUserName);
                    getGroupMembers(false);
                }
            }

            @Override
            public void onError(int code, String desc) {
                stopLoadingAnimation();
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    @Override
    public void onCheckBoxChange(boolean isChecked, GroupMemberBeam.MemberListBean item) {
        if (!TextUtils.equals(type, "SELECT_GROUP_MANAGEMENT_TYPE")) return;
        mSelectedMemberList.remove(item.getMemberAccount());
        if (isChecked) {
            mSelectedMemberList.add(item.getMemberAccount());
        }

        if (rightTextClickColor != -1 && mSelectedMemberList.size() > 0) {
            rightTitle.setTextColor(getResources().getColor(rightTextClickColor));
        } else if (rightTextDefultColor != -1 && mSelectedMemberList.size() == 0) {
            rightTitle.setTextColor(getResources().getColor(rightTextDefultColor));
        }
    }

    @Override
    public void onItemClick(GroupMemberBeam.MemberListBean item) {
        if (!TextUtils.equals(type, "SELECT_GROUP_MASTER_TYPE")) return;
        TUIKitDialog groupInitialMasterHintDialog = new TUIKitDialog(this);
        groupInitialMasterHintDialog.builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(String.format("确定选择%s作为新群主，您将自动放弃群主身份", item.getMemberUserName()))
                .setPositiveButton(getString(R.string.sure), v -> {
                    startLoadingAnimation();
                    loadMutedMember(item.getMemberAccount());
                })
                .setNegativeButton(getString(R.string.cancel), v -> {
                }).show();
    }

    /**
     * On success it opens the group info page with FLAG_ACTIVITY_CLEAR_TOP, which clears this
     * screen off the back stack when that page is already below it; on error it shows the SDK
     * message.
     */
    private void transferGroupOwner(String id, String userId) {
        V2TIMManager.getGroupManager().transferGroupOwner(id, userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                stopLoadingAnimation();
                Intent intent = new Intent(GroupForbiddenSpeakActivity.this, GroupInfoActivity.class);
                intent.putExtra("group_id", groupInfo.getId());
                intent.putExtra("chatBackgroundUri", mChatBackgroundThumbnailUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String desc) {
                stopLoadingAnimation();
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /**
     * Does nothing when the image view was not found; the cast expects the view's drawable to be
     * an AnimationDrawable.
     */
    private void startLoadingAnimation() {
        if (mImageLoading != null) {
            mImageLoading.setVisibility(View.VISIBLE);
            AnimationDrawable drawable = (AnimationDrawable) mImageLoading.getDrawable();
            drawable.start();
        }
    }

    /**
     * Same guard and cast as startLoadingAnimation; it also hides the view, so calling it twice is
     * harmless.
     */
    private void stopLoadingAnimation() {
        if (mImageLoading != null) {
            mImageLoading.setVisibility(View.GONE);
            AnimationDrawable drawable = (AnimationDrawable) mImageLoading.getDrawable();
            drawable.stop();
        }
    }
}
