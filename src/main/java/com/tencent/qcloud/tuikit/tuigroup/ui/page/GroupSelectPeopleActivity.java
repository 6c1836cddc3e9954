/*
 * Lets the user pick friends either for a new group chat or, when the "flag" extra is "add", for
 * adding to an existing group. The friend list is fetched from the server and turned into
 * ChildBean rows in dataList. Those rows are then marked against the existing group members and
 * against a previously selected list, both read from intent extras. Checkbox taps, search results
 * and the bottom dialog all keep the row flags and selectList in step and refresh the "已选N人"
 * counter. Submitting creates or extends the group, and every call to finish returns selectList
 * with result code 106.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.im.DepAndStaffAllBean;
import com.pojo.im.DepAndStaffAllBean.DepListBean.ChildBean;
import com.pojo.organizationalStructure.ContactsBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectPeopleByPostAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.component.SelectPeopleBottomDialog;
import com.tencent.qcloud.tuikit.tuigroup.manager.GroupAddOrCreateManager;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择人的页面，用于新建群聊或添加群成员
 */
public class GroupSelectPeopleActivity extends BaseLightActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Rows shown by the adapter, rebuilt from the server response in setListData. onItemChildClick
     * indexes this list by adapter position, so it must stay in the same order as the adapter's
     * data.
     */
    public List<DepAndStaffAllBean.DepListBean.ChildBean> dataList = new ArrayList<>();

    public RecyclerView recyclerView;
    public SelectPeopleByPostAdapter selectPeopleByPostAdapter;
    public LinearLayout llSearch;
    public TitleBarLayout mTitleBar;
    public LinearLayout llDown;
    public TextView tvSelectNumber;

    /**
     * People currently chosen, including ones picked through search who have no row in dataList.
     * Its size drives the counter text, and it is what gets submitted and what finish returns.
     */
    public List<DepAndStaffAllBean.DepListBean.ChildBean> selectList = new ArrayList<>();
    public TextView tvShowSelected;
    /**
     * Holds the "flag" extra. "add" switches the page to inviting people into groupInfo; any other
     * value, including null, leads to creating a new group.
     */
    public String flag = "";
    public GroupInfo groupInfo;
    /**
     * Previously chosen people passed in as the "selectedList" extra. They are re-marked in
     * dataList and copied into selectList.
     */
    public ArrayList<DepAndStaffAllBean.DepListBean.ChildBean> selectedMember;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_by_post);
        // Views must be bound first, because initData sets text on tvShowSelected and the request
        // result fills the adapter.
        initView();
        initData();
        initListener();
        getFriendsList();
    }

    private void initListener() {
        llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupSearchPeopleActivity.class);
            startActivityForResult(intent, 101);
        });
        llDown.setOnClickListener(v -> {
            // The dialog opens only when at least one person is chosen; otherwise a toast asks the
            // user to pick members.
            if (selectList.size() > 0) {
                SelectPeopleBottomDialog dialog = new SelectPeopleBottomDialog(
                        this,R.style.BottomSelectSheet);
                dialog.show();
                dialog.setData(selectList,flag);
                try {
                    dialog.setCallBackListener(data -> {
                        // Type 1 from the dialog means confirm: in add mode the selection is
                        // invited into the existing group, otherwise a new group is created. Any
                        // other type means the person in data was removed in the dialog, so the
                        // row with the same pid is unchecked and the item is dropped from
                        // selectList.
                        if(data.getType() == 1){
                            if("add".equals(flag)){
                                addGroupChat();
                            }else {
                                createGroupChat();
                            }
                        }else {
                            for (int i = 0; i < dataList.size(); i++) {
                                ChildBean item = dataList.get(i);
                                String pid = item.getPid();
                                if (data.getPid().equals(pid)) {
                                    dataList.get(i).setSelectStaff(false);
                                }
                            }
                            selectList.remove(data);
                            selectPeopleByPostAdapter.notifyDataSetChanged();
                            tvSelectNumber.setText("已选" + selectList.size() + "人");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.toastShortMessage(getResources().getString(R.string.group_choose_member));
            }
        });
    }

    private void initData() {
        // This is null when the extra is absent; calling equals on the literal handles that case.
        flag = getIntent().getStringExtra("flag");
        if("add".equals(flag)){
            tvShowSelected.setText("查看后添加");
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        llSearch = findViewById(R.id.llSearch);
        mTitleBar = findViewById(R.id.select_by_post_title_bar);
        llDown = findViewById(R.id.llDown);
        tvSelectNumber = findViewById(R.id.tv_select_number);
        mTitleBar.setTitle("选择好友", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        tvShowSelected = findViewById(R.id.tvShowSelected);
        mTitleBar.setOnLeftClickListener(v -> finish());
        selectPeopleByPostAdapter = new SelectPeopleByPostAdapter(R.layout.item_select_by_post, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectPeopleByPostAdapter);
        selectPeopleByPostAdapter.setOnItemChildClickListener(this);
    }

    private void getFriendsList(){
        // Loading is hidden in both the success and the failure callback, so the indicator does
        // not outlive the request.
        _uiObject.showLoading();
        ApiWrapper.getMainList(this).subscribe(new BaseSubscriber<List<ContactsBean>>() {
            @Override
            public void onSuccess(BaseModel<List<ContactsBean>> baseModel) {
                setListData(baseModel.getData());
                _uiObject.hideLoading();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<ContactsBean>> cache) {
                ToastUtil.toastShortMessage(msg);
                _uiObject.hideLoading();
            }
        });
    }

    public void setListData(List<ContactsBean> data) {
        // Each ContactsBean becomes a ChildBean, and company, position and department come only
        // from the first entry of its company list when that list is non-empty. A null or empty
        // response shows the no-data view instead and skips marking existing members.
        if (data != null && data.size() > 0) {
            dataList.clear();
            for (ContactsBean item : data) {
                ChildBean bean = new ChildBean();
                bean.setName(item.getNickname());
                bean.setPid(item.getPid());
                bean.setTag(item.getTag());
                bean.setHeadPic(item.getImage());
                if (item.getCompanyDtoList() != null && item.getCompanyDtoList().size() > 0) {
                    bean.setCompanyName(item.getCompanyDtoList().get(0).getCompanyName());
                    bean.setPositionName(item.getCompanyDtoList().get(0).getPositionName());
                    bean.setDepartmentName(item.getCompanyDtoList().get(0).getDepartmentName());
                }
                dataList.add(bean);
            }
            selectPeopleByPostAdapter.setNewData(dataList);
            setExistGroupMember();
        } else {
            selectPeopleByPostAdapter.setEmptyView(getNoDataView());
        }
    }

    private void setExistGroupMember() {
        if (getIntent().getSerializableExtra("groupinfo") != null) {
            groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
        }

        if (getIntent().getSerializableExtra("selectedList") != null) {
            selectedMember = (ArrayList<ChildBean>)getIntent().getSerializableExtra("selectedList");
        }
        // For each row, it is flagged as a group member when its pid matches a member account in
        // groupInfo. It is then marked selected if it appears in selectedMember and is not a
        // member. Example: pid A that appears in both groupInfo and selectedMember ends up flagged
        // as a member but unselected.
        for (int i = 0; i < dataList.size(); i++) {
            if (groupInfo != null) {
                if (groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) {
                    for (GroupMemberInfo item : groupInfo.getMemberDetails()) {
                        if (item.getAccount().equals(dataList.get(i).getPid())) {
                            dataList.get(i).setGroupMember(true);
                        }
                    }
                }
            }
            if (selectedMember != null && selectedMember.size() > 0){
                for (ChildBean item : selectedMember) {
                    if(item.getPid().equals(dataList.get(i).getPid())){
                        if (!dataList.get(i).isGroupMember()){
                            dataList.get(i).setSelectStaff(true);
                        }
                    }
                }
            }
        }
        if (selectedMember != null && selectedMember.size() > 0){
            // All of selectedMember is added to selectList, whether or not a row matched it.
            selectList.addAll(selectedMember);
        }
        selectPeopleByPostAdapter.notifyDataSetChanged();
        tvSelectNumber.setText("已选" + selectList.size() + "人");
    }

    private View getNoDataView() {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.view_residence_nodata, null);
        TextView tvDesc = parent.findViewById(R.id.tvDesc);
        tvDesc.setText("暂无数据");
        return parent;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the select icon toggles. The row at position is flipped and added to or removed
        // from selectList, which relies on the adapter holding its rows in dataList order.
        if (view.getId() == R.id.ivSelect) {
            boolean isChecked = dataList.get(position).isSelectStaff();
            if (isChecked) {
                dataList.get(position).setSelectStaff(false);
                selectList.remove(dataList.get(position));
            } else {
                dataList.get(position).setSelectStaff(true);
                selectList.add(dataList.get(position));
            }
            selectPeopleByPostAdapter.notifyDataSetChanged();
            tvSelectNumber.setText("已选" + selectList.size() + "人");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code 107 carries a ContactsBean under "searchResult" from the search page
            // opened with request 101.
            if (resultCode == 107) {
                ContactsBean selectBean = (ContactsBean) data.getSerializableExtra("searchResult");
                if (selectBean == null){
                    return;
                }
                String selectPid = selectBean.getPid();
                boolean isCurrentPage = false;
                // If the picked pid is on this page, its row is toggled. An unchecked non-member
                // becomes selected, a selected row is deselected, and an unselected group member
                // is left alone.
                for (int i = 0; i < dataList.size(); i++) {
                    if (selectPid != null && selectPid.equals(dataList.get(i).getPid())) {
                        isCurrentPage = true;
                        if (!dataList.get(i).isSelectStaff() && !dataList.get(i).isGroupMember()) {
                            dataList.get(i).setSelectStaff(true);
                            selectPeopleByPostAdapter.notifyItemChanged(i);
                            selectList.add(dataList.get(i));
                            tvSelectNumber.setText("已选" + selectList.size() + "人");
                        } else {
                            if (dataList.get(i).isSelectStaff()) {
                                dataList.get(i).setSelectStaff(false);
                                selectPeopleByPostAdapter.notifyItemChanged(i);
                                selectList.remove(dataList.get(i));
                                tvSelectNumber.setText("已选" + selectList.size() + "人");
                            }
                        }
                    }

                }
                // For a person not in dataList, nothing happens if a group member has the same
                // nickname. Otherwise the pick toggles that person's presence in selectList,
                // matched by pid.
                if (!isCurrentPage) {
                    boolean isAdd = false;
                    if (groupInfo != null) {
                        if (groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) {
                            for (GroupMemberInfo memberDetailsItem : groupInfo.getMemberDetails()) {
                                if(memberDetailsItem.getNickName().equals(selectBean.getNickname())){
                                    return;
                                }
                            }
                        }
                    }
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectPid != null && selectPid.equals(selectList.get(i).getPid())) {
                            selectList.remove(selectList.get(i));
                            tvSelectNumber.setText("已选" + selectList.size() + "人");
                            isAdd = true;
                            break;
                        }
                    }
                    // No existing entry was removed, so a new selected ChildBean is built from the
                    // search result. Here the nickname goes into userName, whereas setListData
                    // puts it in name.
                    if (!isAdd) {
                        ChildBean childBean = new ChildBean();
                        childBean.setPid(selectBean.getPid());
                        childBean.setTag(selectBean.getTag());
                        childBean.setHeadPic(selectBean.getImage());
                        childBean.setUserName(selectBean.getNickname());
                        childBean.setSelectStaff(true);
                        List<ContactsBean.CompanyDtoListBean> companyDtoList = selectBean.getCompanyDtoList();
                        if (companyDtoList != null && companyDtoList.size() > 0) {
                            childBean.setPositionName(companyDtoList.get(0).getPositionName());
                            childBean.setCompanyName(companyDtoList.get(0).getCompanyName());
                            childBean.setDepartmentName(companyDtoList.get(0).getDepartmentName());
                        }
                        selectList.add(childBean);
                        tvSelectNumber.setText("已选" + selectList.size() + "人");
                    }
                }
            }
        }
    }

    /**
     * 用已选的人创建群聊
     */
    private void createGroupChat() {
        // A copy of selectList is passed. On a non-empty group id, "FINISH" is posted on the
        // default EventBus before this page closes; an empty id leaves the page open.
        GroupAddOrCreateManager.getInstance().createGroupChat(new ArrayList<>(selectList), new CallBackListener<String>() {
            @Override
            public void onSuccess(String groupId) {
                if (!TextUtils.isEmpty(groupId)) {
                    EventBus.getDefault().post("FINISH");
                    GroupSelectPeopleActivity.this.finish();
                }
            }
        });
    }

    /**
     * 邀请成员加群
     */
    private void addGroupChat() {
        // Invites the copied selection into groupInfo and closes the page only when a non-empty
        // group id comes back.
        GroupAddOrCreateManager.getInstance().addGroup(this, groupInfo, new ArrayList<>(selectList),  groupId -> {
            if (!TextUtils.isEmpty(groupId)) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        //finish的时候把已选列表通过intent传回
        Intent intent = new Intent();
        // Result code 106 with the current selection is set on every close, including the title
        // bar back button and a successful submit.
        intent.putExtra("selectedList", (ArrayList<ChildBean>)selectList);
        setResult(106,intent);
        super.finish();
    }
}
