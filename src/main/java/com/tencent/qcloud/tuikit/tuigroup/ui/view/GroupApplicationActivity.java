/*
 * Lists pending join requests for one group and fills in each requester's company details before
 * showing them. onCreate reads the GroupInfo extra and sets up the RecyclerView with a
 * JoinAdapter. Every onResume asks the IM SDK for all group applications, keeps those whose group
 * ID equals this group's, collects their sender IDs, and sends them to ApiWrapper.getCompanys.
 * When the lookup returns, the first company entry for each sender fills the company, department
 * and position fields, and the list replaces the adapter's data; on failure the list is shown
 * without those fields. Tapping a row opens ApplyDetailsActivity with that GroupApplyInfo.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.im.CompanyInfoBean;
import com.pojo.im.JoinBean;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.JoinAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ApplyDetailsActivity;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.log2.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupApplicationActivity extends BaseLightActivity {
    public static final String TAG = GroupApplicationActivity.class.getSimpleName();
    public TitleBarLayout titleber;
    public GroupInfo groupInfo;
    public RecyclerView recycler_join;
    public LinearLayoutManager linearLayoutManager;
    public JoinAdapter joinAdapter;
    /**
     * The adapter's initial backing list; loadApplyInfo later hands the adapter a new list on each
     * load, while getGroupMembersApplyList refills infoList and hands it back.
     */
    public List<GroupApplyInfo> infoList = new ArrayList<>();
    /**
     * Sender IDs of this group's applications, cleared and rebuilt on every successful fetch and
     * passed to the company lookup as the "pids" array.
     */
    public List<String> applyUserIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_application);
        titleber = findViewById(R.id.titleber);
        recycler_join = findViewById(R.id.recycler_join);
        titleber.setTitle("进群申请", ITitleBarLayout.Position.MIDDLE);
        titleber.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be set before onResume runs loadApplyInfo, because the filter there calls
        // groupInfo.getId().
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        initview();
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_join.setLayoutManager(linearLayoutManager);
        joinAdapter = new JoinAdapter(R.layout.adapter_group_application, infoList);
        recycler_join.setAdapter(joinAdapter);
        joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than infoList, because
                // loadApplyInfo swaps in its own list.
                GroupApplyInfo joinBean = joinAdapter.getData().get(position);
                Intent intent = new Intent(GroupApplicationActivity.this, ApplyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("joinbean", joinBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloading on every resume, not only in onCreate, fetches the list again each time the user
     * returns, for example from ApplyDetailsActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadApplyInfo();
    }

    private void loadApplyInfo() {
        // A fresh list per call, captured by both nested callbacks, so rows from two loads never
        // mix in one list.
        List<GroupApplyInfo> infos = new ArrayList<>();
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIGroupLog.e(TAG, "getGroupPendencyList failed, code: " + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(V2TIMGroupApplicationResult v2TIMGroupApplicationResult) {
                List<V2TIMGroupApplication> v2TIMGroupApplicationList = v2TIMGroupApplicationResult.getGroupApplicationList();
                applyUserIds.clear();
                // A null application list skips both the company lookup and any adapter update,
                // leaving the previous rows on screen.
                if (v2TIMGroupApplicationList != null) {
                    for (int i = 0; i < v2TIMGroupApplicationList.size(); i++) {
                        V2TIMGroupApplication timGroupApplication = v2TIMGroupApplicationList.get(i);
                        // Only this group's applications are kept: requests for groups A, B and A
                        // with groupInfo A give two rows and two IDs.
                        if ( timGroupApplication.getGroupID().equals(groupInfo.getId())) {
                            GroupApplyInfo info = new GroupApplyInfo(timGroupApplication);
                            applyUserIds.add(info.getGroupApplication().getFromUser());
                            infos.add(info);
                        }
                    }
                    HashMap<String, String[]> hm = new HashMap<>();
                    // With no matching requests the array is empty, but the lookup is still made.
                    hm.put("pids", applyUserIds.toArray(new String[applyUserIds.size()]));
                    ApiWrapper.getCompanys(GroupApplicationActivity.this, hm).subscribe(new BaseSubscriber<Map<String, CompanyInfoBean>>() {
                        @Override
                        public void onSuccess(BaseModel<Map<String, CompanyInfoBean>> baseModel) {
                            for (int i = 0; i < infos.size(); i++) {
                                // The result map is keyed by sender ID, and only the first company
                                // in each list is used. A sender missing from the map, or with no
                                // companies, keeps blank company fields.
                                CompanyInfoBean bean = baseModel.getData().get(infos.get(i).getFromUser());
                                if (bean != null && bean.getCompanyList() != null && !bean.getCompanyList().isEmpty()) {
                                    infos.get(i).setDepartmentName(bean.getCompanyList().get(0).getDepartmentName());
                                    infos.get(i).setDepartmentId(bean.getCompanyList().get(0).getDepartmentId());
                                    infos.get(i).setPositionName(bean.getCompanyList().get(0).getPositionName());
                                    infos.get(i).setPositionId(bean.getCompanyList().get(0).getPositionId());
                                    infos.get(i).setCompanyName(bean.getCompanyList().get(0).getCompanyName());
                                    infos.get(i).setCompanyId(bean.getCompanyList().get(0).getCompanyId());
                                }
                            }

                            // The empty-state view is attached only on this path, so a failed
                            // lookup that finds no rows shows no placeholder.
                            if (joinAdapter != null) {
                                joinAdapter.setNewData(infos);
                                View inflate = LayoutInflater.from(GroupApplicationActivity.this).inflate(R.layout.view_residence_nodata, null);
                                joinAdapter.setEmptyView(inflate);
                            }
                        }
                        @Override
                        public void onFailure(Throwable e, int code, String msg, BaseModel<Map<String, CompanyInfoBean>> cache) {
                            // Rows are still shown, only without company details.
                            if (joinAdapter != null) {
                                joinAdapter.setNewData(infos);
                            }

                        }
                    });
                    // Logs the collected sender IDs as soon as the asynchronous lookup has been
                    // started, not after it returns.
                    LogUtil.logError("1234567",applyUserIds.toString());
                }
            }
        });
    }

    /**
     * Another way to fill infoList: it pairs each JoinBean with the applications whose sender
     * equals its request account and copies the company, department and position names from that
     * bean's first company entry. Beans with no company entries are skipped, and an application
     * matching several beans is added once per match. infoList is cleared first, so a null
     * argument leaves it empty without updating the adapter.
     */
    public void getGroupMembersApplyList(List<JoinBean> memberListBeans, List<GroupApplyInfo> groupApplyInfos) {
        infoList.clear();
        if (memberListBeans == null || groupApplyInfos == null) return;
        for (int i = 0; i < memberListBeans.size(); i++) {
            JoinBean joinBean = memberListBeans.get(i);
            List<JoinBean.RequestCompanyDtoListBean> requestCompanyDtoList = joinBean.getRequestCompanyDtoList();
            if (requestCompanyDtoList != null && requestCompanyDtoList.size() > 0) {
                JoinBean.RequestCompanyDtoListBean requestCompanyDtoListBean = requestCompanyDtoList.get(0);
                for (int j = 0; j < groupApplyInfos.size(); j++) {
                    GroupApplyInfo groupApplyInfo = groupApplyInfos.get(j);
                    if (groupApplyInfo.getFromUser().equals(joinBean.getRequestAccount())) {
                        groupApplyInfo.setCompanyName(requestCompanyDtoListBean.getCompanyName());
                        groupApplyInfo.setDepartmentName(requestCompanyDtoListBean.getDepartmentName());
                        groupApplyInfo.setPositionName(requestCompanyDtoListBean.getPositionName());
                        infoList.add(groupApplyInfo);
                    }
                }
            }
        }

        if (joinAdapter != null) {
            joinAdapter.setNewData(infoList);
        }
    }
}
