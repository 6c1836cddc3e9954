/*
 * Lets the user pick staff from one company's department tree, then either start a chat or add
 * them to an existing group. onCreate builds the views and the adapter, then reads the intent
 * extras and requests the departments with their users from the server. showPage marks current
 * group members as selected and hands the list to SelectStaffAdapter. Selection lives on the
 * department and staff beans in mList; selectCount and pidList are recounted from them after a
 * department tap and on the "IM_UPDATE_DEP" EventBus event. The finish button branches on flag:
 * "create" opens a one-to-one chat or creates a public group, while any other flag sends every
 * selected pid to the server through AddGroup.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.NullModel;
import com.pojo.im.DepAndUserAllBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.TUIUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectStaffAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.SelectStaffBottomShow;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.session.UserSession;

/**
 * Registered with EventBus from onCreate to onDestroy, so the String and GroupInfo subscribers
 * below receive events posted anywhere in the app while the screen exists.
 */
public class SelectPoepleActivity extends BaseActivity {


    public FrameLayout flBottom;
    public ImageView ivFinish;
    public RecyclerView recyclerView;
    public LinearLayout llSearch;
    public LinearLayout llBottom;
    public TextView tvFinish;

    /**
     * Sent to the department request and handed on to the search screen, so both read the same
     * company.
     */
    public String companyId;
    public String companyName = "";
    /**
     * Departments, each holding its staff as child beans; the selection flags set on these beans
     * are the single source for every count and for the ids sent on finish.
     */
    public ArrayList<DepAndUserAllBean.DepListBean> mList;
    public SelectStaffAdapter selectStaffAdapter;

    public List<DepAndUserAllBean.DepListBean> selectListBeans = new ArrayList<>();
    /**
     * Current members of the group being extended, compared by account against each staff pid in
     * showPage; stays null in create mode unless a GroupInfo event arrives.
     */
    public List<GroupMemberInfo> memberDetails;

    /**
     * Read from the intent: "add" loads the group extras, and the finish button treats "create" as
     * the new-chat path and every other value as adding to the group.
     */
    public String flag;
    public String groupId;
    public String groupName;
    public GroupInfo groupinfo;
    public TextView tv_select_number;
    /**
     * Number of selected staff who are not already group members; the finish button does nothing
     * while it is zero.
     */
    public int selectCount = 0;
    public boolean show = false;
    public boolean selectDep = false;
    /**
     * Pids counted in selectCount, in list order; a person listed under two departments appears
     * twice, which is why createGroupChatTest takes distinct values.
     */
    public List<String> pidList = new ArrayList<>();
    /**
     * Members for a new group, built from the selection inside createGroupChatTest.
     */
    public ArrayList<com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo> mGroupMembers = new ArrayList<>();
    public List<DepAndUserAllBean> selectList = new ArrayList<>();
    public ContactPresenter presenter = new ContactPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData: the department request ends in showPage, which fills
        // the adapter that initView creates. initListener comes last because it dereferences those
        // views and the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_staff);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search screen; request code 1 is the one onActivityResult checks when a staff
                // member is picked there.
                Intent intent = new Intent(SelectPoepleActivity.this, SearchCompanyActivity.class);
                intent.putExtra("searchType", 2);
                intent.putExtra("flag", flag);
                intent.putExtra("companyId", companyId);
                startActivityForResult(intent, 1);
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            // API 24 is needed because the create path reaches createGroupChatTest, which uses
            // streams.
            @RequiresApi(api = 24)
            @Override
            public void onClick(View v) {
                if (selectCount <= 0){
                    return;
                }
                if (flag.equals("create")) {
                    // With one counted person, pidList holds exactly that pid; the profile lookup
                    // supplies the nickname used as the chat title.
                    if (selectCount == 1) {
                        List<String> userIdList = new ArrayList<>();
                        userIdList.add(pidList.get(0));
                        getUserInfo(userIdList, new IUIKitCallback<List<ContactItemBean>>() {
                            @Override
                            public void onSuccess(List<ContactItemBean> data) {
                                super.onSuccess(data);
                                // data.get(0) is the profile of the single requested user.
                                TUIUtil.startChat(pidList.get(0), data.get(0).getNickName(), 1);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                super.onError(module, errCode, errMsg);
                                // The toast tells the user that the other person has no chat
                                // permission; it is shown for any lookup error reported through
                                // this overload.
                                ToastUtils.show("对方没有聊天权限");
                            }

                            @Override
                            public void onError(int errCode, String errMsg, List<ContactItemBean> data) {
                                super.onError(errCode, errMsg, data);
                            }
                        });
                    } else {
                        // Two or more counted entries; createGroupChatTest dedupes pids again and
                        // can still open a single chat when both entries are the same person.
                        createGroupChatTest();
                    }
                } else {
                    // Add mode sends the selection to the server instead of creating a group
                    // locally.
                    AddGroup();
                }
            }
        });

        flBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectStaffBottomShow selectStaffBottomShow = new SelectStaffBottomShow();
                Bundle bundle = new Bundle();
                // The department list is wrapped in a DepAndUserAllBean so it can go into the
                // bundle as one Serializable argument of the bottom sheet, with the company name
                // for its header.
                DepAndUserAllBean bean = new DepAndUserAllBean();
                bean.setDepList(mList);
                bundle.putSerializable("list", bean);
                bundle.putString("companyName", companyName);
                selectStaffBottomShow.setArguments(bundle);
                selectStaffBottomShow.show(getSupportFragmentManager(), "");
            }
        });
        selectStaffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The new checked state is the inverse of the tapped department's own state: it is
                // checked unless every staff item in it is already selected. The
                // IM_UPDATE_STAUT_SELECT_* events also set this flag.
                if (view.getId() == R.id.iv_select) {
                    List<DepAndUserAllBean.DepListBean.ChildBean> child = mList.get(position).getChild();
                    boolean allSelected = true;
                    for (DepAndUserAllBean.DepListBean.ChildBean listBean : child) {
                        if (!listBean.isSelectStaff()) {
                            allSelected = false;
                        }
                    }
                    selectDep = !allSelected;
                    // Counters are rebuilt from scratch over all departments instead of adjusted
                    // by the tapped department's delta.
                    selectCount = 0;
                    pidList.clear();
                    if (selectDep) {
                        mList.get(position).setSelectCount(mList.get(position).getChild().size());
                        mList.get(position).setSelectDep(true);
                        for (DepAndUserAllBean.DepListBean.ChildBean listBean : child) {
                            listBean.setSelectStaff(true);
                        }
                    } else {
                        mList.get(position).setSelectCount(0);
                        mList.get(position).setSelectDep(false);
                        for (DepAndUserAllBean.DepListBean.ChildBean listBean : child) {
                            listBean.setSelectStaff(false);
                        }
                    }
                    // Staff already in the group are selected but not counted. Example: a
                    // department of 3 with one existing member; the first tap selects all three
                    // and selectCount becomes 2.
                    for (DepAndUserAllBean.DepListBean dataList : mList) {
                        for (DepAndUserAllBean.DepListBean.ChildBean listBean : dataList.getChild()) {
                            if (listBean.isSelectStaff() && !listBean.isGroupMember()) {
                                selectCount++;
                                pidList.add(listBean.getPid() + "");
                            }
                        }
                    }
                    // The bottom bar stays visible in both cases; it is only enabled while at
                    // least one new person is selected.
                    if (selectCount > 0) {
                        llBottom.setEnabled(true);
                        llBottom.setVisibility(View.VISIBLE);
                        tv_select_number.setText("已选" +  selectCount  + "人");
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        tv_select_number.setText("已选" +  selectCount  + "人");

                        llBottom.setEnabled(false);
                    }
                    selectStaffAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv_up) {
                    // show is taken from the tapped row's current expansion. Its new value is also
                    // stored on the row through setAddDep, so the expansion survives the rebind that
                    // notifyItemChanged triggers.
                    RecyclerView childRecyclerView = (RecyclerView) adapter.getViewByPosition(recyclerView, position, R.id.childRecyclerView);
                    show = childRecyclerView.getVisibility() != View.VISIBLE;
                    mList.get(position).setAddDep(show);
                    if (show) {
                        childRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        childRecyclerView.setVisibility(View.GONE);
                    }

                    selectStaffAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Fetches profiles from the IM SDK and maps each V2TIMUserFullInfo to a ContactItemBean
     * carrying nickname, id, avatar and signature; the result or error reaches the caller through
     * the ContactUtils callback helpers.
     */
    public void getUserInfo(List<String> userIdList, IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // The caller is notified first; the log line adds the converted error text.
                ContactUtils.callbackOnError(callback, code, desc);
                TUIContactLog.e("TAG", "loadUserProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                List<ContactItemBean> contactItemBeanList = new ArrayList<>();
                for (V2TIMUserFullInfo userFullInfo : v2TIMUserFullInfos) {
                    ContactItemBean contactItemBean = new ContactItemBean();
                    contactItemBean.setNickName(userFullInfo.getNickName());
                    contactItemBean.setId(userFullInfo.getUserID());
                    contactItemBean.setAvatarUrl(userFullInfo.getFaceUrl());
                    contactItemBean.setSignature(userFullInfo.getSelfSignature());
                    contactItemBeanList.add(contactItemBean);
                }
                ContactUtils.callbackOnSuccess(callback, contactItemBeanList);
            }
        });
    }


    private void onBack() {
        // The title warns that going back discards the selection; only the positive button
        // finishes the activity, cancel just closes the dialog.
        TUIKitDialog build = new TUIKitDialog(this);
        build.builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("返回数据将消失，确认要返回吗？")
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        build.dismiss();
                    }
                }).show();
    }

    private void AddGroup() {

        // Unlike selectCount, this collects every selected staff pid, including ones already in
        // the group, and does not remove repeats.
        List<String> addId = new ArrayList<>();
        for (DepAndUserAllBean.DepListBean dataList : mList) {
            DepAndUserAllBean.DepListBean listBean = new DepAndUserAllBean.DepListBean();
            for (DepAndUserAllBean.DepListBean.ChildBean child : dataList.getChild()) {
                if (child.isSelectStaff()) {
                    addId.add(child.getPid() + "");
                }
            }
        }

        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("memberIds", addId);
        // The loading indicator is hidden in both the success and the failure callback.
        _uiObject.showLoading();
        ApiWrapper.addGroupIM(this, param).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> m) {
                _uiObject.hideLoading();
                // On success the group chat opens and "FINISH" is broadcast; this activity's own
                // Event handler ignores that string and closes itself with finish.
                ContactUtils.startChatActivity(groupId, 2, groupName, "Public");
                EventBus.getDefault().post("FINISH");
                finish();

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> m) {
                _uiObject.hideLoading();
                // Server failures only show the returned message; the selection stays as it was so
                // the user can retry.
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();


        companyId = intent.getStringExtra("companyId");
        companyName = intent.getStringExtra("companyName");
        flag = intent.getStringExtra("flag");
        // Only add mode carries group data; groupName falls back to the serialized GroupInfo when
        // the extra is empty, and memberDetails is taken from the same object.
        if (flag.equals("add")) {
            groupinfo = (GroupInfo) intent.getSerializableExtra("groupinfo");
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
            if (TextUtils.isEmpty(groupName)) {
                groupName = groupinfo.getGroupName();
            }
            memberDetails = groupinfo.getMemberDetails();
        }

        // A fresh list is created here and filled by showPage once the request returns.
        mList = new ArrayList<>();
        loadData(companyId);
    }

    private void loadData(String companyId) {
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        // The request is scoped by the logged-in user's pid together with the company id.
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("companyId", companyId);
        ApiWrapper.depAndUserAll(this, param).subscribe(new BaseSubscriber<DepAndUserAllBean>() {
            @Override
            public void onSuccess(BaseModel<DepAndUserAllBean> m) {
                _uiObject.hideLoading();
                showPage(m.getData());
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<DepAndUserAllBean> m) {
                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(msg);
            }
        });
    }


    private void showPage(DepAndUserAllBean data) {
        // Loaded departments are appended to mList, so the adapter, the bottom sheet and the
        // counters all share these same bean objects.
        mList.addAll(data.getDepList());
        if (memberDetails != null && memberDetails.size() > 0) {
            for (DepAndUserAllBean.DepListBean dataListBean : mList) {
                for (DepAndUserAllBean.DepListBean.ChildBean childBean : dataListBean.getChild()) {
                    for (GroupMemberInfo memberInfo : memberDetails) {
                        // The staff pid is compared as a string with the member account. Example:
                        // pid 42 matches account "42", and that staff member is marked both as
                        // group member and as selected.
                        if ((childBean.getPid() + "").equals(memberInfo.getAccount())) {
                            childBean.setGroupMember(true);
                            childBean.setSelectStaff(true);
                            // One match is enough for a staff bean, so the inner member scan stops
                            // there.
                            break;
                        }
                    }
                }
            }
        }

        // The adapter receives the data here; initView created it before any departments were
        // loaded.
        selectStaffAdapter.setNewData(mList);
    }


    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        ivFinish = findViewById(R.id.ivFinish);
        tvFinish = findViewById(R.id.tv_finish);
        llSearch = findViewById(R.id.llSearch);
        flBottom = findViewById(R.id.fl_bottom);
        llBottom = findViewById(R.id.ll_bottom);
        // Disabled until some selection is counted in the tap handler or the IM_UPDATE_DEP event.
        llBottom.setEnabled(false);
        tv_select_number = findViewById(R.id.tv_select_number);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectStaffAdapter = new SelectStaffAdapter(flag, R.layout.layout_department_item, mList);
        recyclerView.setAdapter(selectStaffAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; results without data or from other requests are ignored.
        if ((requestCode == 1 && resultCode == -1 && data != null)) {
            // Both extras default to 0 when missing; the staff is matched by getId, not by pid.
            int staffId = data.getIntExtra("staffId", 0);
            int depId = data.getIntExtra("depId", 0);
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getDepartmentId() == depId) {
                    Iterator<DepAndUserAllBean.DepListBean.ChildBean> iterator = mList.get(i).getChild().iterator();
                    while (iterator.hasNext()) {
                        DepAndUserAllBean.DepListBean.ChildBean childBean = iterator.next();
                        if (staffId == childBean.getId()) {
                            childBean.setSelectStaff(true);
                            Log.d("TAG", "onActivityResult: ");
                            // Posting IM_UPDATE_DEP lets the Event handler recount selectCount and
                            // pidList from the beans; only the changed department row is redrawn
                            // here.
                            EventBus.getDefault().post("IM_UPDATE_DEP");
                            selectStaffAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                    // only the first matching department is searched
                    return;
                }
            }

        }
    }

    // One distinct member opens a single chat, more members create a public group.
    @RequiresApi(api = 24)
    private void createGroupChatTest() {
        // mGroupMembers is rebuilt on every call, with each pid added once. It is also cleared
        // when group creation fails.
        mGroupMembers.clear();
        // Tracks pids already turned into members, so a person listed in several departments is
        // added to the group once.
        List<String> addedPids = new ArrayList<>();
        for (DepAndUserAllBean.DepListBean dataList : mList) {
            DepAndUserAllBean.DepListBean listBean = new DepAndUserAllBean.DepListBean();
            for (DepAndUserAllBean.DepListBean.ChildBean child : dataList.getChild()) {
                if (child.isSelectStaff() && !addedPids.contains(child.getPid() + "")) {
                    addedPids.add(child.getPid() + "");
                    com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo memberInfo = new com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo();
                    memberInfo.setAccount(child.getPid() + "");
                    memberInfo.setNickName(child.getName());
                    mGroupMembers.add(memberInfo);
                }
            }
        }
        // pidList skips existing group members, while mGroupMembers takes every selected bean, so
        // the two can differ when memberDetails is set.
        List<String> pidListSingle = pidList.stream().distinct().collect(Collectors.toList());
        if ( pidListSingle.size() == 1) {
            getUserInfo(pidListSingle, new IUIKitCallback<List<ContactItemBean>>() {
                @Override
                public void onSuccess(List<ContactItemBean> data) {
                    super.onSuccess(data);
                    // The single pid left after removing duplicates opens a one-to-one chat titled
                    // with the fetched nickname.
                    TUIUtil.startChat(pidListSingle.get(0), data.get(0).getNickName(), 1);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    super.onError(module, errCode, errMsg);
                    ToastUtils.show("对方没有聊天权限");
                }

                @Override
                public void onError(int errCode, String errMsg, List<ContactItemBean> data) {
                    super.onError(errCode, errMsg, data);
                }
            });
        }else {
            // New groups are public, use join type 2, have topics off and are named "群聊", meaning
            // group chat.
            com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo groupInfo = new com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo();
            groupInfo.setMemberDetails(mGroupMembers);
            groupInfo.setGroupType("Public");
            groupInfo.setJoinType(2);
            groupInfo.setCommunitySupportTopic(false);
            groupInfo.setGroupName("群聊");
            // The presenter returns the new group id, which opens the chat before "FINISH" is
            // posted and the screen closes.
            presenter.createGroupChat(groupInfo, new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ContactUtils.startChatActivity(data, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                    EventBus.getDefault().post("FINISH");
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    mGroupMembers.clear();
                    ToastUtil.toastLongMessage(errMsg);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(GroupInfo groupInfo) {
        memberDetails = groupInfo.getMemberDetails();
        for (int i = 0; i < memberDetails.size(); i++) {
            memberDetails.get(i).getAccount();
            Log.d("TAG", "MessageEvent: " + memberDetails.get(i).getAccount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String flag) {
        switch (flag) {
            case "IM_UPDATE_DEP":
                // Same recount as the department tap: selected staff that are not group members,
                // with their pids.
                selectCount = 0;
                pidList.clear();
                for (DepAndUserAllBean.DepListBean dataList : mList) {
                    for (DepAndUserAllBean.DepListBean.ChildBean listBean : dataList.getChild()) {
                        if (listBean.isSelectStaff() && !listBean.isGroupMember()) {
                            selectCount++;
                            pidList.add(listBean.getPid() + "");
                        }
                    }
                }
                if (selectCount > 0) {
                    llBottom.setEnabled(true);
                    llBottom.setVisibility(View.VISIBLE);
                    tv_select_number.setText("已选" +  selectCount  + "人");
                } else {
                    tv_select_number.setText("已选" +  selectCount  + "人");

                    llBottom.setVisibility(View.VISIBLE);
                    llBottom.setEnabled(false);
                }
                // Changes can come from any department, such as the search result or the bottom
                // sheet, so every row is rebound.
                selectStaffAdapter.notifyDataSetChanged();
                break;
            case "IM_UPDATE_STAUT_SELECT_YES":
                // selectDep set here is overwritten by the next department checkbox tap, which
                // derives it from that department's staff.
                selectDep = true;
                break;
            case "IM_UPDATE_STAUT_SELECT_NO":
                selectDep = false;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, so the confirmation dialog decides whether the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回true表示处理完按键事件
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

}
