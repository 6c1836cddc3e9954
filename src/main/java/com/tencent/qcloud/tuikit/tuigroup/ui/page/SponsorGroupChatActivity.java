/*
 * Lets the user pick colleagues from a company tree, either for a new group chat or, when the flag
 * extra is "add" and a group is passed, for adding to that group. The company list is loaded
 * first, and each company's departments and staff are fetched when its row is first expanded.
 * Every picking path writes into listSum: single taps, department select-all, the picker and
 * search sub-pages, and removals in the bottom dialog. Each path then resyncs the row flags
 * selectStaff and personSelectAll, and updateText redraws the count and the list. Confirming in
 * the dialog calls GroupAddOrCreateManager, and a successful result closes the page, as does a
 * "FINISH" event on EventBus.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pojo.im.DepAndStaffAllBean;
import com.pojo.organizationalStructure.ContactsBean;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.GroupChatAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.component.SelectPeopleBottomDialog;
import com.tencent.qcloud.tuikit.tuigroup.manager.GroupAddOrCreateManager;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.AppSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.session.UserSession;

/**
 * Marked for API 24 because the selection code relies on java.util.stream and List.forEach, which
 * Android only provides from N.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class SponsorGroupChatActivity extends BaseActivity {
    public TitleBar2ButtonsView groupChatTitleBar;
    public RecyclerView recycler_chose_person;
    public RelativeLayout relative_group_friend;
    public RelativeLayout relative_post, relative_department, relative_search;
    public MediumBoldTextView text_sure;
    public TextView tv_chose_presenter;
    /**
     * groupInfo is read from the extras whatever the flag, and is the group handed to addGroup;
     * mGroupInfo is set only in add mode and drives the group-member marking.
     */
    public GroupInfo groupInfo;
    public GroupInfo mGroupInfo;
    public Intent intent;
    /**
     * The picked staff, shared by every selection path. getPid and onActivityResult replace it
     * with new list objects, so code must read the field each time and not keep an older
     * reference.
     */
    public List<DepAndStaffAllBean.DepListBean.ChildBean> listSum = new ArrayList<>();
    public GroupChatAdapter groupChatAdapter;
    /**
     * initView overwrites this with getStringExtra, which gives null when the extra is absent.
     * Every check uses "add".equals(flag), so null behaves like create mode.
     */
    public String flag = "create"; //不穿是新建群聊 传"add" 添加到群聊

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is needed for Event to receive "FINISH", and is undone in onDestroy.
        EventBus.getDefault().register(this);
        listSum.clear();
        // The layout must be set before initView, because initView looks up views with
        // findViewById.
        setContentView(R.layout.activity_sponsor_group_chat);
        initView();
        initListener();
    }

    private void initView() {
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
        // May set flag to null; see the field note.
        flag = getIntent().getStringExtra("flag");
        groupChatTitleBar = findViewById(R.id.groupChatTitleBar);
        groupChatTitleBar.setCenterText("发起群聊");
        recycler_chose_person = findViewById(R.id.recycler_chose_person);
        tv_chose_presenter = findViewById(R.id.tv_chose_presenter);
        text_sure = findViewById(R.id.text_sure);
        recycler_chose_person.setLayoutManager(new LinearLayoutManager(this));
        groupChatAdapter = new GroupChatAdapter(R.layout.adapter_group_chat);
        recycler_chose_person.setAdapter(groupChatAdapter);
        // The header holds the group-friend, post and department entry rows. It is inflated
        // against the recycler without attaching, then added as an adapter header. That header
        // shifts every data position by one, which is why the code notifies position + 1.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_head_sponsor_group_chat, recycler_chose_person, false);
        groupChatAdapter.addHeaderView(inflate);
        // Keeps up to 200 off-screen item views cached instead of rebinding them.
        recycler_chose_person.setItemViewCacheSize(200);
        relative_group_friend = inflate.findViewById(R.id.relative_group_friend);
        relative_post = inflate.findViewById(R.id.relative_post);
        relative_department = inflate.findViewById(R.id.relative_department);
        // Unlike the three rows above, the search row is in the activity layout, not in the
        // header.
        relative_search = findViewById(R.id.relative_search);


        // Add mode needs both the flag and a groupinfo extra. Otherwise mGroupInfo stays null, and
        // no row is ever marked as a group member.
        if ("add".equals(flag) && getIntent().getSerializableExtra("groupinfo") != null) {
            mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
            text_sure.setText("查看后添加");
        } else {
            text_sure.setText("查看后创建");
        }

        getDataOne();
        // A single intent is shared by the post and department rows. Its extras build up across
        // clicks, and only "type" tells the two uses apart.
        intent = new Intent(mContext, SelectPeopleByPostActivity.class);

    }


    /**
     * Loads only the companies for the user's pid; each company's depListBeanList stays unset
     * until it is expanded. On failure the loading indicator is hidden and the list stays empty.
     */
    private void getDataOne() {
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        ApiWrapper.companyStructureAll(ServiceInitializer.getAppContext(), param).subscribe(new BaseSubscriber<MyCompanyListBean>() {
            @Override
            public void onSuccess(BaseModel<MyCompanyListBean> baseModel) {
                // The company DTOs become the adapter data, so adapter data position i is company
                // i.
                groupChatAdapter.setNewData(baseModel.getData().getDtoList());
                _uiObject.hideLoading();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MyCompanyListBean> item) {
                _uiObject.hideLoading();
            }
        });
    }


    //初始化展示的数据  刷新数据 设置选中
    public void loadData() {
        // Refetches departments for every company already in the adapter, one request each, and
        // hides the loading indicator on each response. Responses with no departments leave that
        // company untouched.
        List<MyCompanyListBean.DtoListBean> dataOne = groupChatAdapter.getData();
        for (MyCompanyListBean.DtoListBean itemData : dataOne) {
            Map<String, Object> param = new HashMap<>();
            param.put("pid", UserSession.getInstance().getUser().getPid());
            param.put("companyId", itemData.getId());
            ApiWrapper.depAndUserAllList(mContext, param).subscribe(new BaseSubscriber<DepAndStaffAllBean>() {
                @Override
                public void onSuccess(BaseModel<DepAndStaffAllBean> baseModel) {
                    _uiObject.hideLoading();
                    DepAndStaffAllBean data = baseModel.getData();
                    if (data.getDepList() != null && data.getDepList().size() > 0) {
                        itemData.depListBeanList = data.getDepList();
                        itemData.depListBeanList.forEach(e -> {
                            // Removes the current user from each department's staff by comparing
                            // pids as strings, so the user can never pick themselves.
                            e.setChild(e.getChild().stream().filter(ee -> !ee.getPid().equals(UserSession.getInstance().getUser().getPid().toString())).collect(Collectors.toList()));
                        });

                        // Restores each row's selection from listSum and marks existing group
                        // members, then the whole list is redrawn.
                        setSelect(itemData.depListBeanList);

                        groupChatAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<DepAndStaffAllBean> item) {
                    _uiObject.hideLoading();
                    ToastUtil.toastShortMessage(msg);
                }
            });
        }


    }

    /**
     * Called when a company row is expanded before its departments exist. The position argument is
     * the adapter data index, not the adapter position.
     */
    public void loadDataDep(MyCompanyListBean.DtoListBean itemData, int position) {
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("companyId", itemData.getId());
        ApiWrapper.depAndUserAllList(mContext, param).subscribe(new BaseSubscriber<DepAndStaffAllBean>() {
            @Override
            public void onSuccess(BaseModel<DepAndStaffAllBean> baseModel) {
                DepAndStaffAllBean data = baseModel.getData();
                if (data.getDepList() != null && data.getDepList().size() > 0) {
                    itemData.depListBeanList = data.getDepList();
                    itemData.depListBeanList.forEach(e -> {
                        // Same self-exclusion as in loadData: rows whose pid matches the current
                        // user are dropped.
                        e.setChild(e.getChild().stream().filter(ee -> !ee.getPid().equals(UserSession.getInstance().getUser().getPid().toString())).collect(Collectors.toList()));
                    });

                    // For each department, sum counts rows already in listSum and sum2 counts rows
                    // whose name matches a group member's nickname. For example, 3 staff with 1
                    // picked and 2 already in the group gives 1 + 2 == 3, so select-all shows as
                    // on. The flag is reassigned inside the row loop, so the value after the last
                    // row wins, and a department with no staff keeps its previous flag.
                    for (int i = 0; i < itemData.depListBeanList.size(); i++) {
                        //根据已选人员判断是否要在 全选 显示成选中已选。
                        int sum = 0;
                        int sum2 = 0;
                        //判断是否是选中当前部门下员工  如果他是已选 就在大集合中存着   只要有一个选中 判断是否是全选
                        for (int i1 = 0; i1 < itemData.depListBeanList.get(i).getChild().size(); i1++) {
                            // contains matches through ChildBean.equals, whereas the other paths
                            // in this class match by pid.
                            if (listSum.contains(itemData.depListBeanList.get(i).getChild().get(i1))) {
                                itemData.depListBeanList.get(i).getChild().get(i1).setSelectStaff(true);
                                sum++;
                            }
                            //判断如果当前人数已经在群中了 也算作选中
                            if (mGroupInfo != null && mGroupInfo.getMemberDetails() != null && mGroupInfo.getMemberDetails().size() > 0) {
                                for (GroupMemberInfo memberDetailsItem : mGroupInfo.getMemberDetails()) {
                                    // Group membership is matched by nickname against the staff
                                    // name, not by pid.
                                    if (memberDetailsItem.getNickName().equals(itemData.depListBeanList.get(i).getChild().get(i1).getName())) {
                                        itemData.depListBeanList.get(i).getChild().get(i1).groupMember = true;
                                        sum2++;
                                    }
                                }
                            }
                            Log.d("====", "onSuccess: " + (sum + sum2));
                            itemData.depListBeanList.get(i).personSelectAll = (sum + sum2) == itemData.depListBeanList.get(i).getChild().size() ? true : false;

                        }


                    }
                    // Rebinds just the expanded company row; + 1 skips the header.
                    groupChatAdapter.notifyItemChanged(position + 1);

                }
                // Reached on every success, including an empty department list, so the loading
                // indicator shown at the start is always cleared.
                _uiObject.hideLoading();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<DepAndStaffAllBean> item) {
                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(msg);
            }
        });
    }


    private void initListener() {


        // The search page's pick comes back with result code 107 and is handled in
        // onActivityResult.
        relative_search.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GroupSearchPeopleActivity.class);
            intent.putExtra("flag", flag);
            startActivityForResult(intent, 107);
        });

        // Passes the current picks so the sub-page can show them. Its result comes back with code
        // 106, which replaces listSum entirely.
        relative_group_friend.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GroupSelectPeopleActivity.class);
            intent.putExtra("flag", flag);
            if ("add".equals(flag) && getIntent().getSerializableExtra("groupinfo") != null) {
                mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
                intent.putExtra("groupinfo", mGroupInfo);
            }
            // The list is sent as a Serializable extra, so the sub-page works on its own copy, and
            // its return value is matched back by pid.
            intent.putExtra("selectedList", (Serializable) listSum);
            startActivityForResult(intent, 106);
        });

        relative_post.setOnClickListener(v -> {
            if ("add".equals(flag) && getIntent().getSerializableExtra("groupinfo") != null) {
                mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
                intent.putExtra("groupinfo", mGroupInfo);
            }
            intent.putExtra("flag", flag);
            // Type "3" opens the shared picker by post.
            intent.putExtra("type", "3");
            intent.putExtra("selectedList", (Serializable) listSum);

            startActivityForResult(intent, 106);
        });

        relative_department.setOnClickListener(v -> {

            if ("add".equals(flag) && getIntent().getSerializableExtra("groupinfo") != null) {
                mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
                intent.putExtra("groupinfo", mGroupInfo);
            }

            intent.putExtra("flag", flag);
            // Type "2" opens the same picker by department.
            intent.putExtra("type", "2");
            intent.putExtra("selectedList", (Serializable) listSum);

            startActivityForResult(intent, 106);
        });


        // addDep is the company's expanded state. Expanding only rebinds when departments are
        // already loaded, and fetches them otherwise; collapsing only rebinds, so loaded
        // departments and their selections stay in memory.
        groupChatAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCompanyListBean.DtoListBean dtoListBean = (MyCompanyListBean.DtoListBean) groupChatAdapter.getData().get(position);
            dtoListBean.addDep = !dtoListBean.addDep;
            if (dtoListBean.addDep) {
                //请求接口拿数据添加3、部门 4、人员
                List<DepAndStaffAllBean.DepListBean> depListBeanList = dtoListBean.getDepListBeanList();
                if (depListBeanList != null && depListBeanList.size() > 0) {
                    groupChatAdapter.notifyItemChanged(position + 1);
                } else {
                    loadDataDep(dtoListBean, position);
                }

            } else {
                //收起公司列表
                groupChatAdapter.notifyItemChanged(position + 1);

            }
        });

        // The left button closes the page; the right button does nothing.
        groupChatTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                SponsorGroupChatActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });


        // Department select-all. Here position is the department's index, not a company position.
        // Departments with no staff are ignored before the toggle, so an empty department can
        // never be switched on.
        groupChatAdapter.setOnItem2ChildClickListener((adapter, view, position) -> {
            DepAndStaffAllBean.DepListBean depListBean = (DepAndStaffAllBean.DepListBean) adapter.getData().get(position);
            int size = depListBean.getChild().size();
            if (size <= 0) return;
            DepAndStaffAllBean.DepListBean getBean = (DepAndStaffAllBean.DepListBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_select_all) {
                // The flag is flipped first, and then the rows are made to match it.
                getBean.personSelectAll = !getBean.personSelectAll;
                if (getBean.personSelectAll) {
                    // In add mode, group-member rows are left unchanged but counted, so 4 staff
                    // with 1 member gives 3 + 1 == 4 and select-all stays on.
                    if ("add".equals(flag)) {
                        //展示的已是群成员 不在修改 并且还要统计群成员的数量
                        int sum1 = 0;
                        int sum = 0;
                        for (DepAndStaffAllBean.DepListBean.ChildBean childBean : getBean.getChild()) {
                            if (!childBean.groupMember) {
                                childBean.selectStaff = true;
                                sum++;
                                // getPid adds the row to listSum, mirrors the state onto the same
                                // person in other departments, and recomputes those departments'
                                // flags.
                                getPid(childBean);
                            } else {
                                sum1++;
                            }
                        }
                        getBean.setPersonSelectAll(sum + sum1 == getBean.getChild().size() ? true : false);
                    } else {
                        // In create mode, member rows are neither selected nor counted, so any
                        // such row ends with select-all off.
                        int sum = 0;
                        for (DepAndStaffAllBean.DepListBean.ChildBean childBean : getBean.getChild()) {
                            if (!childBean.groupMember) {
                                childBean.selectStaff = true;
                                sum++;
                                getPid(childBean);
                            }
                        }
                        getBean.setPersonSelectAll(sum == getBean.getChild().size() ? true : false);
                    }
                } else {
                    // Turning select-all off clears only non-member rows; getPid then drops each
                    // of them from listSum by pid.
                    for (DepAndStaffAllBean.DepListBean.ChildBean childBean : getBean.getChild()) {
                        if (!childBean.groupMember) {
                            childBean.selectStaff = false;
                            //从已选人员中移除
                            getPid(childBean);
                        }

                    }
                }
                updateText(position + 1);
            }
        });


        //设置某个部门下的  小成员 状态
        groupChatAdapter.setSetOnClick((itemBean, adapter, position) -> {

            DepAndStaffAllBean.DepListBean.ChildBean childBean = (DepAndStaffAllBean.DepListBean.ChildBean) adapter.getData().get(position);

            // Rows that are already group members cannot be toggled.
            if (!childBean.groupMember) {
                childBean.selectStaff = !childBean.selectStaff;
                getPid(childBean);
                //判断是否是全选上的
                int sum = 0;
                // Here the adapter is this department's staff adapter, so only its staff are
                // counted: a row counts when it is selected or already a group member.
                for (DepAndStaffAllBean.DepListBean.ChildBean getBean : (List<DepAndStaffAllBean.DepListBean.ChildBean>) adapter.getData()) {
                    if (getBean.selectStaff || getBean.groupMember) {
                        sum++;
                    }
                }
                // For example, 5 staff with 3 picked and 2 members gives sum 5, so select-all
                // turns on; any unpicked non-member turns it off.
                itemBean.personSelectAll = sum == itemBean.getChild().size() ? true : false;
                updateText(position + 1);
            }
        });


        // The dialog opens only when at least one person is picked. A callback of type 1 confirms
        // the group; any other type removes one person by pid.
        text_sure.setOnClickListener(v -> {

            if (listSum.size() > 0) {
                SelectPeopleBottomDialog dialog = new SelectPeopleBottomDialog(this, R.style.BottomSelectSheet);
                dialog.show();
                dialog.setData(listSum, flag);
                try {
                    dialog.setCallBackListener(data -> {
                        if (data.getType() == 1) {
                            //判断 创建 or 添加到群聊
                            if ("add".equals(flag)) {
                                //添加到群聊
                                addGroupChat();
                            } else {
                                //去创建群聊请求创建接口
                                createGroupChat();
                            }
                        } else {
                            //点击选中列表的人员 根据数据中的工号找到相应的位置 改为未选中

                            String pid = data.getPid();
                            List<MyCompanyListBean.DtoListBean> dataBean = groupChatAdapter.getData();

                            // Clears that pid in every loaded department, together with the
                            // department's selectDep and personSelectAll flags, since the
                            // department can no longer be fully picked.
                            for (MyCompanyListBean.DtoListBean dtolistItem : dataBean) {
                                for (DepAndStaffAllBean.DepListBean depListBeanItem : dtolistItem.depListBeanList) {
                                    for (DepAndStaffAllBean.DepListBean.ChildBean childBeanItem : depListBeanItem.getChild()) {

                                        if (pid.equals(childBeanItem.getPid())) {
                                            childBeanItem.selectStaff = false;
                                            //部门选中删除
                                            depListBeanItem.selectDep = false;
                                            //是否是全选删除
                                            depListBeanItem.personSelectAll = false;
                                        }
                                    }
                                }

                            }
                            groupChatAdapter.notifyDataSetChanged();
                            //从已选人员中删除
                            listSum.remove(data);
                            updateText(-1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 此方法主要为从子页面返回的数据，标注已选中人员。
     * 106 为返回的已选人员列表，107 为搜索返回的 ContactsBean
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by the result code the sub-page sets, not by the request code.
        if (data != null && resultCode == 106) {
            //选中人员
            if (data.getSerializableExtra("selectedList") != null) {
                // The returned list replaces listSum. Every loaded row is then reset and re-picked
                // by pid, so picks made before the sub-page but dropped there are cleared.
                listSum = (List<DepAndStaffAllBean.DepListBean.ChildBean>) data.getSerializableExtra("selectedList");
                List<MyCompanyListBean.DtoListBean> data1 = groupChatAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    List<DepAndStaffAllBean.DepListBean> depListBeanList = data1.get(i).depListBeanList;
                    for (int j = 0; j < depListBeanList.size(); j++) {
                        int sum = 0;
                        List<DepAndStaffAllBean.DepListBean.ChildBean> child = depListBeanList.get(j).getChild();
                        for (int k = 0; k < child.size(); k++) {
                            child.get(k).selectStaff = false;
                            //判断新人员集合里是否有相同的 如果有 设置status
                            // The returned list holds copies, so a row is matched by pid; group
                            // members count towards select-all as well.
                            for (DepAndStaffAllBean.DepListBean.ChildBean selected : listSum) {
                                if (selected.getPid().equals(child.get(k).getPid())) {
                                    child.get(k).selectStaff = true;
                                }
                            }
                            if (child.get(k).selectStaff || child.get(k).groupMember) {
                                sum++;
                            }
                            // Reassigned after each row, so the last row decides. For example, 3
                            // staff with 2 returned picks and 1 member gives 3 == 3, which is on.
                            depListBeanList.get(j).setPersonSelectAll(sum == depListBeanList.get(j).getChild().size());
                        }
                    }
                }
            }
            updateText(-1);
        } else if (data != null && resultCode == 107) {
            // A null search result leaves everything unchanged.
            ContactsBean selectBean = (ContactsBean) data.getSerializableExtra("searchResult");
            if (selectBean == null) return;
            boolean isAdd = false;
            //判断是否在群中 在直接return
            if (mGroupInfo != null && mGroupInfo.getMemberDetails() != null && mGroupInfo.getMemberDetails().size() > 0) {
                for (GroupMemberInfo memberDetailsItem : mGroupInfo.getMemberDetails()) {
                    if (memberDetailsItem.getNickName().equals(selectBean.getNickname())) return;
                }
            }

            // The ContactsBean is converted into a ChildBean carrying the pid, tag, head picture
            // and nickname, plus post, company and department from its first company entry if it
            // has one.
            if (listSum.size() == 0) {
                //搜索的人 在大集合 里面什么也没有 直接添加进大集合
                // 转换一下类型  拉取到的数据是好多东西 我这里取需要的东西 刚开始什么也没有 所以直接添加到集合中
                DepAndStaffAllBean.DepListBean.ChildBean childBean = new DepAndStaffAllBean.DepListBean.ChildBean();
                childBean.setPid(selectBean.getPid());
                childBean.setTag(selectBean.getTag());
                childBean.setHeadPic(selectBean.getImage());
                childBean.setUserName(selectBean.getNickname());
                List<ContactsBean.CompanyDtoListBean> companyDtoList = selectBean.getCompanyDtoList();
                if (companyDtoList != null && companyDtoList.size() > 0) {
                    childBean.setPositionName(companyDtoList.get(0).getPositionName());
                    childBean.setCompanyName(companyDtoList.get(0).getCompanyName());
                    childBean.setDepartmentName(companyDtoList.get(0).getDepartmentName());
                }
                listSum.add(childBean);

            } else if (listSum.size() > 0) {

                //集合中有人员 判断是否存在该人员，如果有 移除
                DepAndStaffAllBean.DepListBean.ChildBean childBeanTag = null;
                // Search picks toggle by pid. isAdd becomes true when the pid was already picked,
                // and that case removes the person; otherwise a converted bean is added.
                for (int i = 0; i < listSum.size(); i++) {
                    //判断是有相同pid已选人员
                    if (listSum.get(i).getPid().equals(selectBean.getPid())) {
                        isAdd = true;
                        childBeanTag = listSum.get(i);
                        break;
                    }

                }
                if (isAdd) {
                    //从已选中移除
                    listSum.remove(childBeanTag);

                } else {
                    // 转换一下类型  拉取到的数据是好多东西 我这里取需要的东西
                    DepAndStaffAllBean.DepListBean.ChildBean childBean = new DepAndStaffAllBean.DepListBean.ChildBean();
                    childBean.setPid(selectBean.getPid());
                    childBean.setTag(selectBean.getTag());
                    childBean.setHeadPic(selectBean.getImage());
                    childBean.setUserName(selectBean.getNickname());
                    List<ContactsBean.CompanyDtoListBean> companyDtoList = selectBean.getCompanyDtoList();
                    if (companyDtoList != null && companyDtoList.size() > 0) {
                        childBean.setPositionName(companyDtoList.get(0).getPositionName());
                        childBean.setCompanyName(companyDtoList.get(0).getCompanyName());
                        childBean.setDepartmentName(companyDtoList.get(0).getDepartmentName());
                    }
                    listSum.add(childBean);
                }
            }

            /**
             * 通过pid  获取到所在公司 获取到大布局中，遍历所有人员 是否与此pid想对应  如果对应上 设置选中 全选等数据
             */
            String selectPid = selectBean.getPid();
            List<MyCompanyListBean.DtoListBean> dataBean = groupChatAdapter.getData();
            for (MyCompanyListBean.DtoListBean dtolistItem : dataBean) {
                for (DepAndStaffAllBean.DepListBean depListBeanItem : dtolistItem.depListBeanList) {
                    int sum = 0;
                    for (DepAndStaffAllBean.DepListBean.ChildBean childBeanItem : depListBeanItem.getChild()) {

                        if (selectPid.equals(childBeanItem.getPid())) {
                            if (isAdd) {
                                childBeanItem.selectStaff = false;
                            } else {
                                childBeanItem.selectStaff = true;
                            }

                            //判断是否是全选
                            // A person picked in the search enters listSum as a new bean, so the
                            // rows are counted by their own state; group members count as well.
                            for (DepAndStaffAllBean.DepListBean.ChildBean item : depListBeanItem.getChild()) {
                                if (item.selectStaff || item.groupMember)
                                    sum++;
                            }
                            // For example, 4 staff with 2 picked, 1 member and the searched person
                            // now picked gives 4 == 4, which is on; after a removal the same
                            // department gives 3, which is off.
                            depListBeanItem.setPersonSelectAll(depListBeanItem.getChild().size() == sum);
                            break;
                        }

                    }


                }

            }


            updateText(-1);
        }
    }

    /**
     * 此方法为 展示数据使用 通过已选集合设置人员选中状态 并标记已是群成员的人员
     *
     * @param depListBeanList 部门列表
     */
    private void setSelect(List<DepAndStaffAllBean.DepListBean> depListBeanList) {
        // Copies each row's selectStaff from the listSum entry with the same pid instead of
        // forcing true, and marks group members by nickname. It does not change personSelectAll.
        if (depListBeanList == null || depListBeanList.size() == 0) return;
        //判断是否在已选集合 在选中
        for (int j = 0; j < depListBeanList.size(); j++) {
            List<DepAndStaffAllBean.DepListBean.ChildBean> child = depListBeanList.get(j).getChild();
            for (int k = 0; k < child.size(); k++) {
                child.get(k).selectStaff = false;
                //判断新人员集合里是否有相同的 如果有 设置status
                for (DepAndStaffAllBean.DepListBean.ChildBean itemChilBean : listSum) {
                    if (itemChilBean.getPid().equals(child.get(k).getPid())) {
                        child.get(k).selectStaff = itemChilBean.selectStaff;
                    }
                }
                //如果已是群成员 标记为群成员
                if (mGroupInfo != null && mGroupInfo.getMemberDetails() != null && mGroupInfo.getMemberDetails().size() > 0) {
                    for (GroupMemberInfo memberDetailsItem : mGroupInfo.getMemberDetails()) {
                        if (memberDetailsItem.getNickName().equals(child.get(k).getName())) {
                            child.get(k).groupMember = true;
                        }
                    }
                }
            }
        }
    }


    /**
     * 此方法为 点击查看人员 后操作
     * selectStaff：选中人员
     * 判断是否选中在集合中有数据  pid ，选中添加到集合中 否则移出此集合
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getPid(DepAndStaffAllBean.DepListBean.ChildBean childBeanTag) {
        // When picking, the row bean itself is added if its pid is not present yet, so listSum and
        // the row share one object. When unpicking, listSum is rebuilt without that pid.
        if (childBeanTag.selectStaff) {
            List<DepAndStaffAllBean.DepListBean.ChildBean> sum1 = listSum.stream().filter(e -> e.getPid().equals(childBeanTag.getPid())).collect(Collectors.toList());
            if (sum1.size() == 0) {
                listSum.add(childBeanTag);
            }

        } else {
            listSum = listSum.stream().filter(e -> !e.getPid().equals(childBeanTag.getPid())).collect(Collectors.toList());
        }
        //从列表中查找到此人 设置是否选中状态

        for (MyCompanyListBean.DtoListBean itemBeanOne : groupChatAdapter.getData()) {
            for (DepAndStaffAllBean.DepListBean itemBeanTwo : itemBeanOne.depListBeanList) {
                int sum = 0;
                for (DepAndStaffAllBean.DepListBean.ChildBean itemBeanThere : itemBeanTwo.getChild()) {

                    if (itemBeanThere.getPid().equals(childBeanTag.getPid())) {
                        itemBeanThere.selectStaff = childBeanTag.selectStaff;
                        if (!itemBeanThere.selectStaff) {
                            //如果选中状态是false 就从已选集合中移除
                            listSum.remove(itemBeanThere);
                        }
                    }
                    if (itemBeanThere.selectStaff || itemBeanThere.groupMember) {
                        sum++;
                    }
                    itemBeanTwo.setPersonSelectAll(sum == itemBeanTwo.getChild().size() ? true : false);
                }

            }

        }
        //可能添加过程中 会多次添加同一 pid 所以按 pid 去重
        List<DepAndStaffAllBean.DepListBean.ChildBean> list = listSum.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(p -> p.getPid()))), ArrayList::new));
        // Refills the current listSum object rather than assigning a new one.
        listSum.clear();
        listSum.addAll(list);


    }


    /**
     * 此方法为改变底部展示人数
     * 每次增减 人员都要调取
     */
    private void updateText(int position) {
        // Every selection change goes through here, so the count label always shows listSum's size
        // and the whole list is rebound.
        tv_chose_presenter.setText("已选" + listSum.size() + "人");
        groupChatAdapter.notifyDataSetChanged();

    }


    /**
     * 创建群聊
     */
    private void createGroupChat() {
        // The page closes only when the callback returns a non-empty string; null or empty keeps
        // it open with the selection intact.
        GroupAddOrCreateManager.getInstance().createGroupChat(listSum, new CallBackListener<String>() {
            @Override
            public void onSuccess(String data) {

                if (!TextUtils.isEmpty(data)) {
                    finish();
                }
            }
        });
    }


    /**
     * 此方法为 添加 群成员方法
     */
    private void addGroupChat() {
        // Adds listSum to groupInfo, the group read from the extras at start-up, and closes the
        // page on a non-empty result.
        GroupAddOrCreateManager.getInstance().addGroup(this, groupInfo, listSum, data -> {
            if (!TextUtils.isEmpty(data)) {
                finish();
            }
        });
    }


    /**
     * Delivered on the main thread. Only the string "FINISH" closes the page; other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String data) {
        switch (data) {
            case "FINISH":
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
