/*
 * Lets the user pick people grouped by department or by position, then create a group chat or add
 * them to an existing one. onCreate reads the intent extras, builds the views, wires the listeners
 * and loads the groups from the server. The loaded groups have the current user and any group left
 * without people removed, and are then marked with existing group members and people chosen
 * earlier. Three kinds of action change the choice: ticking one person, ticking a whole group, or
 * removing a person in the bottom dialog. Each keeps the per-person flags, each group's select-all
 * flag and the shared selectList in step, and every call to finish hands selectList back to the
 * caller.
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
import com.pojo.im.SelectByPostBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectByPostGroupAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.component.SelectPeopleBottomDialog;
import com.tencent.qcloud.tuikit.tuigroup.manager.GroupAddOrCreateManager;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import app.session.UserSession;

/**
 * @Description 按岗位选择人
 */
public class SelectPeopleByPostActivity extends BaseLightActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public TitleBarLayout mTitleBar;
    public LinearLayout llSearch;
    public LinearLayout llDown;
    public RecyclerView recyclerView;

    /**
     * The same list object is passed to the adapter, so changes made here in place appear once the
     * adapter is notified.
     */
    public List<SelectByPostBean> beanList = new ArrayList<>();
    /**
     * The people currently chosen. As a LinkedHashSet it keeps the order in which they were chosen
     * and ignores a person added twice, using the bean's own equality.
     */
    public LinkedHashSet<DepAndStaffAllBean.DepListBean.ChildBean> selectList = new LinkedHashSet<>();
    public SelectByPostGroupAdapter selectByPostGroupAdapter;
    public TextView tvShowSelected;
    public TextView tvSelectNumber;
    public TextView tvSearch;
    // 2是部门 3是岗位
    public String type;
    /**
     * "add" means adding people to the group in groupInfo. Null or any other value leads to
     * creating a new group chat.
     */
    public String flag = "";
    public int currentPosition = -1;

    /**
     * Despite the name, finish sends this value back as the result code.
     */
    public static final int REQUEST_CODE = 106;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_by_post);
        // initData must run first because initView reads type and flag. initView creates the
        // adapter that initListener then attaches to. requestData runs last, once the adapter
        // exists to show the result.
        initData();
        initView();
        initListener();
        requestData();
    }

    private void initListener() {

        selectByPostGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the group between expanded and collapsed and redraws only that row.
                beanList.get(position).setShow(beanList.get(position).isShow() ? false : true);
                selectByPostGroupAdapter.notifyItemChanged(position);
            }
        });

        llSearch.setOnClickListener((view) -> {
            Intent intent = new Intent(SelectPeopleByPostActivity.this, SearchByPostActivity.class);
            // type falls back to "2" when the extra is empty, but an extra that is not a number
            // would make parseInt throw NumberFormatException.
            intent.putExtra("type", Integer.parseInt(type));
            // onActivityResult checks only the result code, not this request code of 101.
            startActivityForResult(intent, 101);
        });

        llDown.setOnClickListener((view) -> {
            if (selectList.size() > 0) {
                SelectPeopleBottomDialog dialog = new SelectPeopleBottomDialog(SelectPeopleByPostActivity.this, R.style.BottomSelectSheet);
                dialog.show();
                // The dialog gets a copy of the selection, so changes to the set later on do not
                // reach the list the dialog already holds.
                dialog.setData(new ArrayList<>(selectList), flag);
                try {
                    dialog.setCallBackListener(data -> {
                        // Type 1 confirms the selection. Any other type means the person in data
                        // was removed in the dialog.
                        if (data.getType() == 1) {
                            // 创建群聊
                            if ("add".equals(flag)) {
                                addGroupChat();
                            } else {
                                createGroupChat();
                            }
                        } else {
                            // 取消选中
                            for (int i = 0; i < beanList.size(); i++) {
                                List<DepAndStaffAllBean.DepListBean.ChildBean> listData = beanList.get(i).getUserList();
                                // 被选列表取消选中
                                int selectCount = 0;
                                for (int j = 0; j < listData.size(); j++) {
                                    // 取消选中
                                    String id = listData.get(j).getPid();
                                    if (data.getPid().equals(id)) {
                                        beanList.get(i).getUserList().get(j).setSelectStaff(false);
                                    }
                                    if (listData.get(j).isSelectStaff() || listData.get(j).isGroupMember()) {
                                        selectCount++;
                                    }
                                }
                                if (beanList.get(i).getUserList().size() == selectCount) {
                                    beanList.get(i).setSelectAll(true);
                                } else {
                                    // 未勾选完
                                    beanList.get(i).setSelectAll(false);
                                }
                            }
                            // Removal from the set depends on the bean passed back by the dialog
                            // being equal to the one stored in the set.
                            selectList.remove(data);
                            updateSelectCount();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.toastShortMessage(getResources().getString(R.string.group_choose_member));
            }
        });

        // clickItem's flag is read before the loop flips it, so it decides whether the person is
        // added or removed. The loop then flips every copy with the same pid in every group, so
        // the flags match in every group.
        selectByPostGroupAdapter.setCallBackListener((clickItem) -> {
            //选中的item
            //刷新adapter的操作
            if (clickItem.isSelectStaff()) {
                //已经选中，点击之后改变选中状态
                selectList.remove(clickItem);

            } else {
                //未被选中的
                selectList.add(clickItem);
            }
            //改变子项的选中状态
            for (int i = 0; i < beanList.size(); i++) {
                List<DepAndStaffAllBean.DepListBean.ChildBean> childList = beanList.get(i).getUserList();
                int selectCount = 0;
                for (int j = 0; j < childList.size(); j++) {
                    if (clickItem.getPid().equals(childList.get(j).getPid())) {
                        //点击的人员切换状态
                        if (childList.get(j).isSelectStaff()) {
                            beanList.get(i).getUserList().get(j).setSelectStaff(false);
                        } else {
                            beanList.get(i).getUserList().get(j).setSelectStaff(true);
                        }
                    }
                    // People who are already group members count as ticked, so a group whose
                    // remaining people are all chosen still shows as fully selected.
                    if (beanList.get(i).getUserList().get(j).isSelectStaff() || beanList.get(i).getUserList().get(j).isGroupMember()) {
                        selectCount++;
                    }
                }
                if (beanList.get(i).getUserList().size() == selectCount) {
                    beanList.get(i).setSelectAll(true);
                } else {
                    // 未勾选完
                    beanList.get(i).setSelectAll(false);
                }
            }
            updateSelectCount();
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        llSearch = findViewById(R.id.llSearch);
        mTitleBar = findViewById(R.id.select_by_post_title_bar);
        llDown = findViewById(R.id.llDown);
        tvShowSelected = findViewById(R.id.tvShowSelected);
        tvSelectNumber = findViewById(R.id.tv_select_number);
        tvSearch = findViewById(R.id.tvSearch);


        // Only "2" and "3" set the title and search hint. Any other value keeps the text from the
        // layout.
        if ("2".equals(type)) {
            mTitleBar.setTitle("按部门选择", ITitleBarLayout.Position.MIDDLE);
            tvSearch.setText("输入部门搜索");
        } else if ("3".equals(type)) {
            mTitleBar.setTitle("按岗位选择", ITitleBarLayout.Position.MIDDLE);
            tvSearch.setText("输入岗位搜索");
        }

        if ("add".equals(flag)) {
            tvShowSelected.setText("查看后添加");
        }
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener((view) -> {
            finish();
        });

        // The adapter shares beanList with this activity, so the later addAll in requestData fills
        // it directly.
        selectByPostGroupAdapter = new SelectByPostGroupAdapter(R.layout.item_select_by_post_header, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectByPostGroupAdapter);
        selectByPostGroupAdapter.setOnItemChildClickListener(this);
    }

    private void initData() {
        // Both values come from the caller. A missing type defaults to "2", which selects
        // departments, while a missing flag stays null.
        type = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        if (TextUtils.isEmpty(type)) {
            type = "2";
        }
    }

    private void updateSelectCount() {
        // A full refresh is used because a single tap can change the flags in many groups at once.
        selectByPostGroupAdapter.notifyDataSetChanged();
        tvSelectNumber.setText("已选" + selectList.size() + "人");
    }

    private View getNoDataView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_residence_nodata, null);
        view.findViewById(R.id.ivImage);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        tvDesc.setText("暂无数据");
        return view;
    }

    private void requestData() {
        // The loading indicator is dismissed both when the call succeeds and when it fails.
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        // The current user's pid is sent together with type, which tells the server to group by
        // department or by position.
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("type", type);
        ApiWrapper.getUserListByDeptOrPosi(this, param)
                .subscribe(new BaseSubscriber<List<SelectByPostBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<SelectByPostBean>> baseModel) {
                        if (baseModel != null && baseModel.getData() != null && baseModel.getData().size() > 0) {
                            //需过滤操作人自己
                            baseModel.getData().forEach(e -> e.setUserList(e.getUserList().stream()
                                    .filter(ee -> !ee.getPid().equals(UserSession.getInstance().getUser().getPid().toString()))
                                    .collect(Collectors.toList())));

                            List<SelectByPostBean> data = baseModel.getData();
                            // 去掉没有人员的部门
                            Iterator<SelectByPostBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                SelectByPostBean next = iterator.next();
                                if (next.getUserList().size() == 0) {
                                    iterator.remove();
                                }
                            }
                            // The data is appended, because requestData runs only once, from
                            // onCreate.
                            beanList.addAll(data);
                            // Must run after beanList is filled, since it marks flags on the
                            // loaded people.
                            setExistGroupMember();
                        } else {
                            // 空数据页面
                            selectByPostGroupAdapter.setEmptyView(getNoDataView());
                        }
                        _uiObject.dismissLoading();

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<SelectByPostBean>> cache) {
                        _uiObject.dismissLoading();
                    }
                });

    }

    /**
     * Comes from the "groupinfo" extra. It is used to mark existing members and is the target
     * group for addGroupChat.
     */
    public GroupInfo groupInfo;

    /**
     * Comes from the "selectedList" extra: people chosen earlier that should start out ticked.
     */
    public ArrayList<DepAndStaffAllBean.DepListBean.ChildBean> selectedMember;

    private void setExistGroupMember() {
        if (getIntent().getSerializableExtra("groupinfo") != null) {
            groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
        }
        if (getIntent().getSerializableExtra("selectedList") != null) {
            selectedMember = (ArrayList<DepAndStaffAllBean.DepListBean.ChildBean>) getIntent().getSerializableExtra("selectedList");
        }
        //全量循环判断选中
        for (int i = 0; i < beanList.size(); i++) {
            List<DepAndStaffAllBean.DepListBean.ChildBean> temChildList = beanList.get(i).getUserList();
            int selectCount = 0;
            //子项循环
            for (int j = 0; j < temChildList.size(); j++) {
                // 标记已在群内的成员
                if (groupInfo != null && groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) {
                    for (GroupMemberInfo item : groupInfo.getMemberDetails()) {
                        // A person counts as an existing member when a member's account equals
                        // their pid.
                        if (item.getAccount().equals(temChildList.get(j).getPid())) {
                            beanList.get(i).getUserList().get(j).setGroupMember(true);
                        }
                    }
                }
                if (selectedMember != null && selectedMember.size() > 0) {
                    for (DepAndStaffAllBean.DepListBean.ChildBean item : selectedMember) {
                        // People chosen earlier are ticked only if they are not already members.
                        // Member flags are set above, within the same pass over each person.
                        if (item.getPid().equals(temChildList.get(j).getPid()) && !beanList.get(i).getUserList().get(j).isGroupMember()) {
                            beanList.get(i).getUserList().get(j).setSelectStaff(true);
                        }
                    }
                }
                // 已选或组内成员
                if (beanList.get(i).getUserList().get(j).isSelectStaff() || beanList.get(i).getUserList().get(j).isGroupMember()) {
                    selectCount++;
                }
            }
            // Empty groups were removed after loading, so a select-all flag set here always covers
            // at least one person.
            if (beanList.get(i).getUserList().size() == selectCount) {
                beanList.get(i).setSelectAll(true);
            } else {
                // 未勾选完
                beanList.get(i).setSelectAll(false);
            }
        }

        if (selectedMember != null && selectedMember.size() > 0) {
            // Puts the earlier choices into the set, so the count and the dialog include them.
            selectList.addAll(selectedMember);
        }

        updateSelectCount();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvSelectGroup) {
            //先判断当前部门是否全选
            boolean isAllChecked = beanList.get(position).isSelectAll();
            //选中的部门下的人员
            List<DepAndStaffAllBean.DepListBean.ChildBean> temPList = beanList.get(position).getUserList();
            //全量循环判断
            for (int i = 0; i < beanList.size(); i++) {
                List<DepAndStaffAllBean.DepListBean.ChildBean> temChildList = beanList.get(i).getUserList();
                int selectCount = 0;
                //子项循环
                for (int j = 0; j < temChildList.size(); j++) {
                    // Each person in every group is matched by pid against the tapped group's
                    // people, so a person shared with another group changes in both.
                    for (DepAndStaffAllBean.DepListBean.ChildBean item : temPList) {
                        // 处理部门勾选多次
                        if (item.getPid().equals(temChildList.get(j).getPid())) {
                            if (isAllChecked) {
                                //改变状态
                                temChildList.get(j).setSelectStaff(false);
                                continue;
                            }
                            // 组员不可选
                            if (temChildList.get(j).isGroupMember()) {
                                // Existing members are never ticked, even when their group is
                                // filled.
                                temChildList.get(j).setSelectStaff(false);
                            } else {
                                temChildList.get(j).setSelectStaff(true);
                            }
                        }
                    }
                    // 已选或组内成员
                    if (temChildList.get(j).isSelectStaff() || temChildList.get(j).isGroupMember()) {
                        selectCount++;
                    }
                }

                if (beanList.get(i).getUserList().size() == selectCount) {
                    beanList.get(i).setSelectAll(true);
                } else {
                    // 未勾选完
                    beanList.get(i).setSelectAll(false);
                }
            }
            if (isAllChecked) {
                // 取消勾选全部，同步移除
                selectList.removeAll(temPList);
            } else {
                // 去掉组内人员
                for (DepAndStaffAllBean.DepListBean.ChildBean item : temPList) {
                    // Existing members stay out of the set, which matches the flags set above.
                    if (!item.isGroupMember()) {
                        selectList.add(item);
                    }
                }
            }

            updateSelectCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 107 is the result code of the search screen. The first group whose name equals the
            // chosen result is moved to the top of the list and expanded.
            if (resultCode == 107) {
                SelectByPostBean postBean = (SelectByPostBean) data.getSerializableExtra("searchResult");
                if (postBean == null) {
                    return;
                }
                String name = postBean.getName();
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getName().equals(name)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 aligns the group with the top edge of the list.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        //展开子项
                        beanList.get(i).setShow(true);
                        selectByPostGroupAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 创建群聊
     */
    private void createGroupChat() {
        // On a non-empty result, "FINISH" is posted on the EventBus and the screen closes. The
        // finish override still returns the selection.
        GroupAddOrCreateManager.getInstance().createGroupChat(new ArrayList<>(selectList), new CallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    EventBus.getDefault().post("FINISH");
                    finish();
                }
            }
        });
    }

    private void addGroupChat() {
        // Adds the copied selection to groupInfo's group. Unlike createGroupChat, success here
        // posts no event before closing.
        GroupAddOrCreateManager.getInstance().addGroup(this, groupInfo, new ArrayList<>(selectList), data -> {
            if (!TextUtils.isEmpty(data)) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The set is copied into an ArrayList so it can be sent as a Serializable extra. Because
        // this runs on every finish, including the title bar's back button, the caller always
        // receives the current selection.
        intent.putExtra("selectedList", new ArrayList<>(selectList));
        setResult(REQUEST_CODE, intent);
        super.finish();
    }
}
