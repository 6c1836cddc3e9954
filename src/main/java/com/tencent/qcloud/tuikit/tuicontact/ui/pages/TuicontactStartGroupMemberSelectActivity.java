/*
 * Shows a bottom-anchored picker of a group's members and returns the chosen member to the caller.
 * init reads the group id from the intent, and getGroupMembers loads the member list from the
 * server, drops the signed-in user's entry and hands the list to setNewData, which builds a new
 * adapter or shows the empty-result view. The search box's watcher filters the cached memberList
 * into mSearchMemberList and redisplays it. The everyone row fetches the list again to check the
 * user's role. Each pick ends the activity with result code 3 and two single-entry string lists
 * keyed user_namecard_select and user_id_select.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pojo.im.GroupMemberBeam;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.adapter.ChooseAdapter;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;
import app.util2.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

public class TuicontactStartGroupMemberSelectActivity extends  BaseActivity {

    public static final String TAG = TuicontactStartGroupMemberSelectActivity.class.getSimpleName();
    public EditText ed_search;
    /**
     * mMembers and limit are read only by confirmAndFinish, which compares the size of mMembers
     * with limit.
     */
    public ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    public int limit;
    public ChooseAdapter chooseAdapter;
    public ArrayList<String> alreadySelectedList;
    public List<GroupMemberBeam> listChoose;
    /**
     * The full member list from the last successful load, with the signed-in user's entry removed.
     * It stays null until a load succeeds, which filterMemberList guards against.
     */
    public List<GroupMemberBeam.MemberListBean> memberList;
    public String pid2;
    public String groupId;
    public RecyclerView recycler;
    public RelativeLayout relative_all;
    public RelativeLayout relative_null;
    public TextView tv_null;
    public View view_line;
    public TextView tv_all;

    /**
     * A filtered view of memberList that filterMemberList clears and refills in place on each
     * non-empty query.
     */
    public final List<GroupMemberBeam.MemberListBean> mSearchMemberList = new ArrayList<>();
    public ImageView image_close;
    public ImageView image_del;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_popup_start_group_select_activity_1);
        overridePendingTransition(R.anim.anim_activity_open, 0);
        // The transparent background set here is replaced three lines down by the rounded white
        // drawable resource.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //设置window布局
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ffffff_top_12dp);
        // Zero padding on the decor view lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
       WindowManager  mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
       // The height is the display height in pixels minus 110 pixels. For example, a 2340-pixel
       // display gives a 2230-pixel window, so a strip of the screen stays visible above the
       // sheet.
       int i = mWindowManager.getDefaultDisplay().getHeight();
        layoutParams.height =i-110;
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        // The changed attributes take effect only once they are passed back to setAttributes.
        window.setAttributes(layoutParams);
        init();
        setClickListener();
    }

    private void init() {
        mMembers.clear();

        groupId = getIntent().getStringExtra("group_id");
        // When the caller passes no limit, it defaults to Integer.MAX_VALUE, so the size check in
        // confirmAndFinish then never fails.
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        alreadySelectedList = getIntent().getStringArrayListExtra("selectedList");
        relative_all = findViewById(R.id.relative_all);
        view_line = findViewById(R.id.view_line);
        relative_null = findViewById(R.id.Relative_null);
        tv_null = findViewById(R.id.tv_null);
        recycler = findViewById(R.id.recycler);
        tv_all = findViewById(R.id.tv_all);
        ed_search = findViewById(R.id.ed_search);
        image_del = findViewById(R.id.image_del);
        image_close = findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling overridePendingTransition right after finish applies the close animation
                // to this exit.
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.anim_activity_close);
            }
        });
        // The user's pid is turned into a String so it can be compared with each member's account
        // string.
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        pid2=String.valueOf(pid);
        getGroupMembers();
        relative_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("groupId", groupId);
                ApiWrapper.getGroupMembersList(TuicontactStartGroupMemberSelectActivity.this, params).subscribe(new BaseSubscriber<GroupMemberBeam>() {
                    @Override
                    public void onSuccess(BaseModel<GroupMemberBeam> baseModel) {
                        List<GroupMemberBeam.MemberListBean> memberList = baseModel.getData().getMemberList();
                        if (memberList != null) {
                            for (int i = 0; i < memberList.size(); i++) {
                                String memberAccount = memberList.get(i).getMemberAccount();
                                if (memberAccount.equals(pid2)) {
                                    // role is a field, so a value from an earlier tap stays in
                                    // place if the user is missing from this response.
                                    role = memberList.get(i).getRole();
                                }

                            }
                            if (role.equals("Owner") || role.equals("Admin")) {
                                Intent i = new Intent();
                                ArrayList<String> list = new ArrayList<>();
                                list.clear();
                                list.add("所有人");
                                ArrayList<String> list1 = new ArrayList<>();
                                list1.clear();
                                // A fixed display label and the at-all identifier are returned in
                                // place of a single member, under the same extra keys as a normal
                                // pick.
                                list1.add("__kImSDK_MesssageAtALL__");
                                i.putStringArrayListExtra("user_namecard_select", list);
                                i.putStringArrayListExtra("user_id_select", list1);
                                // putExtras runs after the selection lists are set, so the
                                // caller's original extras travel back too. A caller extra with
                                // the same key would replace them.
                                i.putExtras(getIntent());
                                // Result code 3 is the value used by every return path in this
                                // activity.
                                setResult(3, i);
                                finish();
                            } else {
                                ToastUtil.toastLongMessage("没有相关权限");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<GroupMemberBeam> cache) {
                        ToastUtils.showToast(msg);

                    }

                });
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    private void setClickListener() {
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, whose afterTextChanged restores the full
                // list and the everyone row.
                ed_search.setText("");
                relative_null.setVisibility(View.GONE);
                tv_null.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);

            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // onTextChanged only toggles visibility. The list itself is rebuilt in
                // afterTextChanged.
                String search = ed_search.getText().toString();
                if (search.equals("") || search.length() <= 0) {
                    image_del.setVisibility(View.GONE);
                    relative_null.setVisibility(View.GONE);
                    tv_null.setVisibility(View.GONE);
                } else {
                    image_del.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = ed_search.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    // An empty query brings back the everyone row and redisplays the full
                    // memberList.
                    setTvHintVisibility();
                    setNewData(memberList);

                } else {
                    // filterMemberList fills mSearchMemberList before setNewData shows it. A query
                    // with no match shows the empty-result text, which quotes the query.
                    filterMemberList(search);
                    setNewData(mSearchMemberList);
                }
            }
        });
    }

    private void filterMemberList(String s) {
        mSearchMemberList.clear();
        // The null check in the loop condition leaves mSearchMemberList empty when members have
        // not loaded yet.
        for (int i = 0; memberList != null && i < memberList.size(); i++) {
            // Matching is a case-sensitive substring test on user name, company or department. For
            // example, the query Sales keeps a member whose department is Sales East, even if
            // neither the name nor the company contains it.
            if (memberList.get(i).getMemberUserName().contains(s)
                    || memberList.get(i).getCompanyName().contains(s)
                    || memberList.get(i).getDepartmentName().contains(s)) {
                // The contains check keeps a member from being added twice.
                if (!mSearchMemberList.contains(memberList.get(i))) {
                    mSearchMemberList.add(memberList.get(i));
                }
            }
        }
        setTvHintVisibility();
    }

    private void setNewData(List<GroupMemberBeam.MemberListBean> list) {
        if (list != null && list.size() > 0) {
            relative_null.setVisibility(View.GONE);
            tv_null.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // A new adapter is created on each call instead of updating the old one, and the
            // chooseAdapter field then points at it.
            chooseAdapter = new ChooseAdapter(R.layout.adapter_choose, list);
            recycler.setAdapter(chooseAdapter);
            chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row is read from the adapter, so the position matches whichever
                    // list, full or filtered, was passed in.
                    GroupMemberBeam.MemberListBean memberListBean = chooseAdapter.getCurrentItem(position);
                    Intent i = new Intent();

                    ArrayList<String> list = new ArrayList<>();
                    list.clear();
                    list.add(memberListBean.getMemberUserName());
                    ArrayList<String> list1 = new ArrayList<>();
                    list1.clear();
                    list1.add(memberListBean.getMemberAccount());

                    i.putStringArrayListExtra("user_namecard_select", list);
                    i.putStringArrayListExtra("user_id_select", list1);

                    i.putExtras(getIntent());
                    setResult(3, i);
                    finish();
                }

            });
        } else {
            relative_null.setVisibility(View.VISIBLE);
            tv_null.setVisibility(View.VISIBLE);
            tv_null.setText("没有找到“" + ed_search.getText().toString().trim() + "”相关结果");
            recycler.setVisibility(View.GONE);
        }
    }

    private void setTvHintVisibility() {
        // The query is trimmed here, so a query of only spaces still shows the everyone row, while
        // afterTextChanged filters on the untrimmed text.
        if (TextUtils.isEmpty(ed_search.getText().toString().trim())) {
            relative_all.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            relative_all.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    /**
     * memberUserName and memberAccount are written only by the list click listener in
     * getGroupMembers. role is written by the everyone row's callback.
     */
    public String memberUserName;
    public String memberAccount;
    public String role;

    private void getGroupMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        ApiWrapper.getGroupMembersList(TuicontactStartGroupMemberSelectActivity.this, params).subscribe(new BaseSubscriber<GroupMemberBeam>() {
            @Override
            public void onSuccess(BaseModel<GroupMemberBeam> baseModel) {
                if (baseModel != null && baseModel.getData() != null) {
                    // This replaces memberList, so filters run afterwards search the new list.
                    memberList = baseModel.getData().getMemberList();

                    for (int i = 0; i < memberList.size(); i++) {
                        String memberAccount = memberList.get(i).getMemberAccount();
                        // Entries equal to the signed-in user's pid are removed so the user is not
                        // offered as a choice.
                        if (memberAccount.equals(pid2)) {
                            memberList.remove(i);

                        }
                    }

                    // If a query was typed before the load finished, the filtered list is shown
                    // instead. It was filtered against the earlier memberList, which may have been
                    // null and so left the filtered list empty.
                    if (TextUtils.isEmpty(ed_search.getText().toString().trim())) {
                        setNewData(memberList);
                    } else {
                        setNewData(mSearchMemberList);

                    }

                    Log.i("dev@", "onSuccess: " + new Gson().toJson(memberList));
                    // no adapter exists yet when the list shown was empty
                    if (chooseAdapter == null) {
                        return;
                    }
                    // This listener replaces the one setNewData attached. It looks up the tapped
                    // row by position in memberList rather than in the adapter's list, and also
                    // stores the name and account in fields.
                    chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent i = new Intent();
                            memberUserName = memberList.get(position).getMemberUserName();
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            list.add(memberUserName);
                            memberAccount = memberList.get(position).getMemberAccount();
                            ArrayList<String> list1 = new ArrayList<>();
                            list1.clear();
                            list1.add(memberAccount);

                            i.putStringArrayListExtra("user_namecard_select", list);
                            i.putStringArrayListExtra("user_id_select", list1);

                            i.putExtras(getIntent());
                            setResult(3, i);
                            finish();
                        }

                    });
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<GroupMemberBeam> cache) {
                // A failure only shows the server message. memberList keeps its previous value,
                // which is null on the first load.
                ToastUtils.showToast(msg);
            }
        });

    }


    private void confirmAndFinish() {
        // When more members are held than limit allows, this shows a toast and keeps the activity
        // open.
        if (mMembers.size() > limit) {
            String overLimitTip = getString(R.string.contact_over_limit_tip, limit);
            ToastUtil.toastShortMessage(overLimitTip);
            return;
        }

        Intent i = new Intent();
        List<String> friendIdList = new ArrayList<>();
        for (GroupMemberInfo memberInfo : mMembers) {
            friendIdList.add(memberInfo.getAccount());
        }
        // The account list is returned under the key list, again with result code 3 and the
        // caller's extras.
        i.putExtra("list", (Serializable) friendIdList);
        i.putExtras(getIntent());
        setResult(3, i);
        finish();
    }
}
