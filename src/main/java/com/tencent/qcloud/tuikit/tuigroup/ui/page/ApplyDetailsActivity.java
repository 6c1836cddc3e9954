/*
 * Shows one group join application and lets the viewer accept or refuse it. initView reads the
 * application from the intent and fills in the applicant's name, avatar, message and time. The
 * application's handle status and result then decide whether the agree/refuse buttons or a result
 * line are shown. For applications flagged "system" it also fetches the applicant's company,
 * department and position from the backend and shows them when found. Accepting or refusing goes
 * through the IM SDK first and, only on success, is written back to the backend; the screen closes
 * after the backend confirms.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pojo.im.CompanyInfoBean;
import com.pojo.im.JoinGroupHandlerInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImage6View;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.TimeUtils;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyDetailsActivity extends BaseLightActivity implements View.OnClickListener {
    public TextView tvTitle, tvTime, tvCompanyName, tvName, tvApplyExplain, tvRefuse, tvAlreadyAgree, tvDepartment, tvPosition;
    public TextView tvAgree;
    public ShadeImage6View ivHead;
    /**
     * Set once in initView from the intent extra, then read by the click handlers and by
     * handleJoinGroup.
     */
    public GroupApplyInfo applyInfo;
    public LinearLayout llHandle,ll_company,ll_dep,ll_pos;
    public View viewlinecom,viewlinepos,viewlinedep;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_apply_details_activity);
        initView();
    }

    private void initView() {
        // finish() does not end this method, so with no intent applyInfo stays null and only the
        // applyInfo != null check below keeps the views from being filled.
        if (getIntent() != null) {
            // The extra under "joinbean" must hold a serializable GroupApplyInfo; the cast fails
            // for any other type.
            applyInfo = (GroupApplyInfo) getIntent().getExtras().getSerializable("joinbean");
        } else {
            finish();
        }
        findViewById(R.id.ivFinish).setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("申请详情");
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        ll_company = findViewById(R.id.ll_company);
        viewlinecom = findViewById(R.id.view_line_company);
        viewlinedep = findViewById(R.id.view_line_dep);
        viewlinepos = findViewById(R.id.view_line_pos);
        ll_dep = findViewById(R.id.ll_dep);
        ll_pos = findViewById(R.id.ll_pos);
        tvCompanyName = findViewById(R.id.tvCompanyName);
        tvDepartment = findViewById(R.id.tvDepartmentName);
        tvPosition = findViewById(R.id.tvPositionName);
        tvApplyExplain = findViewById(R.id.tvApplyExplain);
        tvTime = findViewById(R.id.tvApplyTime);
        llHandle = findViewById(R.id.llHandle);
        tvRefuse = findViewById(R.id.tvRefuse);
        tvAgree = findViewById(R.id.tvAgree);
        tvAlreadyAgree = findViewById(R.id.tvAlreadyAgree);
        tvRefuse.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

        if (applyInfo != null) {
            // Applications flagged "system" take this branch. The buttons appear only while the
            // handle status is 0, no result text is ever set, and the company details are then
            // looked up from the backend.
            if (!TextUtils.isEmpty(applyInfo.getFlag()) && applyInfo.getFlag().equals("system")) {
                String fromUser = applyInfo.getGroupApplication().getFromUser();
                tvApplyExplain.setText(applyInfo.getRequestMsg());
                // Multiplying by 1000L turns the add time, treated here as seconds, into
                // milliseconds held in a long; e.g. 1,000 becomes 1,000,000.
                tvTime.setText(TimeUtils.formatTime(applyInfo.getGroupApplication().getAddTime() * 1000L));
                GlideEngine.newLoadUserIcon(ivHead, applyInfo.getGroupApplication().getFromUserFaceUrl(), R.drawable.ic_group_member_normal_icon);
                tvName.setText(applyInfo.getGroupApplication().getFromUserNickName());
                if (applyInfo.getGroupApplication().getHandleStatus() == 0) {
                    llHandle.setVisibility(View.VISIBLE);
                    tvAlreadyAgree.setVisibility(View.GONE);
                }
                // The request takes a "pids" array of account IDs. Here it holds only the
                // applicant's ID, which is also the key used to pick the entry out of the returned
                // map.
                HashMap<String, String[]> hm = new HashMap<>();
                List<String> pids = new ArrayList<>();
                pids.add(fromUser);
                hm.put("pids", pids.toArray(new String[pids.size()]));
                // The lookup completes through this subscriber, which writes the company fields
                // into applyInfo and updates the views.
                ApiWrapper.getCompanys(ApplyDetailsActivity.this, hm).subscribe(new BaseSubscriber<Map<String, CompanyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseModel<Map<String, CompanyInfoBean>> baseModel) {
                        CompanyInfoBean companyInfoBean = baseModel.getData().get(pids.get(0));
                        // Only the first company entry is shown; a missing entry or an empty list
                        // hides all six company rows and lines.
                        if (companyInfoBean != null && companyInfoBean.getCompanyList() != null && companyInfoBean.getCompanyList().size() > 0) {
                            applyInfo.setCompanyName(companyInfoBean.getCompanyList().get(0).getCompanyName());
                            applyInfo.setDepartmentName(companyInfoBean.getCompanyList().get(0).getDepartmentName());
                            applyInfo.setPositionName(companyInfoBean.getCompanyList().get(0).getPositionName());
                            // With an empty company name the rows keep whatever state the block at
                            // the end of initView gave them.
                            if (!TextUtils.isEmpty(applyInfo.getCompanyName())) {
                                ll_company.setVisibility(View.VISIBLE);
                                ll_dep.setVisibility(View.VISIBLE);
                                ll_pos.setVisibility(View.VISIBLE);
                                viewlinecom.setVisibility(View.VISIBLE);
                                viewlinedep.setVisibility(View.VISIBLE);
                                viewlinepos.setVisibility(View.VISIBLE);
                                tvCompanyName.setText(applyInfo.getCompanyName());
                                tvDepartment.setText(applyInfo.getDepartmentName());
                                tvPosition.setText(applyInfo.getPositionName());
                            }
                        } else {
                            ll_company.setVisibility(View.GONE);
                            ll_dep.setVisibility(View.GONE);
                            ll_pos.setVisibility(View.GONE);
                            viewlinecom.setVisibility(View.GONE);
                            viewlinedep.setVisibility(View.GONE);
                            viewlinepos.setVisibility(View.GONE);
                        }

                    }

                    // A failed lookup does nothing here, leaving the company rows as initView set
                    // them from applyInfo.
                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<Map<String, CompanyInfoBean>> cache) {
                    }
                });
            } else {
                // Other applications show the same fields, and the handle status and result pick
                // the rest. Status 0 shows the buttons; status 1 or 2 hides them and shows the
                // agreed text for result 1 or the refused text for result 0. Any other status or
                // result leaves the layout's own visibility.
                tvApplyExplain.setText(applyInfo.getRequestMsg());
                tvTime.setText(TimeUtils.formatTime(applyInfo.getGroupApplication().getAddTime() * 1000L));
                GlideEngine.newLoadUserIcon(ivHead, applyInfo.getGroupApplication().getFromUserFaceUrl(), R.drawable.ic_group_member_normal_icon);
                tvName.setText(applyInfo.getGroupApplication().getFromUserNickName());
                if (applyInfo.getGroupApplication().getHandleStatus() == 0) {
                    llHandle.setVisibility(View.VISIBLE);
                    tvAlreadyAgree.setVisibility(View.GONE);
                } else if (applyInfo.getGroupApplication().getHandleStatus() == 1) {
                    if (applyInfo.getGroupApplication().getHandleResult() == 1) {
                        llHandle.setVisibility(View.GONE);
                        tvAlreadyAgree.setVisibility(View.VISIBLE);
                        tvAlreadyAgree.setText("已同意进入群聊");
                    } else if (applyInfo.getGroupApplication().getHandleResult() == 0) {
                        llHandle.setVisibility(View.GONE);
                        tvAlreadyAgree.setVisibility(View.VISIBLE);
                        tvAlreadyAgree.setText("已拒绝进入群聊");
                    }
                } else if (applyInfo.getGroupApplication().getHandleStatus() == 2) {
                    if (applyInfo.getGroupApplication().getHandleResult() == 1) {
                        llHandle.setVisibility(View.GONE);
                        tvAlreadyAgree.setVisibility(View.VISIBLE);
                        tvAlreadyAgree.setText("已同意进入群聊");
                    } else if (applyInfo.getGroupApplication().getHandleResult() == 0) {
                        llHandle.setVisibility(View.GONE);
                        tvAlreadyAgree.setVisibility(View.VISIBLE);
                        tvAlreadyAgree.setText("已拒绝进入群聊");
                    }
                }
            }

            // The three company rows and their three divider lines are always shown or hidden
            // together, depending on whether applyInfo already has a company name. For system
            // applications the backend callback sets the same views too, so whichever runs last
            // decides.
            if (!TextUtils.isEmpty(applyInfo.getCompanyName())) {
                ll_company.setVisibility(View.VISIBLE);
                ll_dep.setVisibility(View.VISIBLE);
                ll_pos.setVisibility(View.VISIBLE);
                viewlinecom.setVisibility(View.VISIBLE);
                viewlinedep.setVisibility(View.VISIBLE);
                viewlinepos.setVisibility(View.VISIBLE);
                tvCompanyName.setText(applyInfo.getCompanyName());
                tvDepartment.setText(applyInfo.getDepartmentName());
                tvPosition.setText(applyInfo.getPositionName());
            } else {
                ll_company.setVisibility(View.GONE);
                ll_dep.setVisibility(View.GONE);
                ll_pos.setVisibility(View.GONE);
                viewlinecom.setVisibility(View.GONE);
                viewlinedep.setVisibility(View.GONE);
                viewlinepos.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID: the back icon closes the screen, and the two buttons pass
        // applyInfo to refuseApply or acceptApply.
        int vId = v.getId();
        if (vId == R.id.ivFinish) {
            finish();
        } else if (vId == R.id.tvRefuse) {
            refuseApply(applyInfo);
        } else if (vId == R.id.tvAgree) {
            acceptApply(applyInfo);
        }
    }

    /**
     * Accepts through the IM SDK, passing the application and its request message; the backend
     * write-back runs only after the SDK reports success.
     */
    public void acceptApply(GroupApplyInfo item) {
        V2TIMManager.getGroupManager().acceptGroupApplication(item.getGroupApplication(), item.getRequestMsg(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // Error code 10024 gets its own fixed message; any other failure shows the SDK's
                // description followed by the code, and the screen stays open.
                if (code == 10024) ToastUtils.show("已被其他管理员审批");
                else ToastUtils.show(desc + "错误码" + code);
            }

            @Override
            public void onSuccess() {
                //回写后台
                handleJoinGroup(true);
            }
        });
    }

    /**
     * Mirror of acceptApply: refuses through the IM SDK and, on success, writes agree = false to
     * the backend.
     */
    public void refuseApply(GroupApplyInfo item) {
        V2TIMManager.getGroupManager().refuseGroupApplication(item.getGroupApplication(), item.getRequestMsg(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (code == 10024) ToastUtils.show("已被其他管理员审批");
                else ToastUtils.show(desc + "错误码" + code);
            }

            @Override
            public void onSuccess() {
                //回写后台
                handleJoinGroup(false);
            }
        });
    }


    /**
     * 群聊申请之后回写处理结果到后端
     */
    private void handleJoinGroup(boolean bool) {
        // Returns without any request when there is no application to report.
        if (applyInfo == null || (applyInfo != null && applyInfo.getGroupApplication() == null))
            return;
        // The backend receives the decision, the requester (fromUser), the group ID and the
        // handling account (toUser); accepting, for example, sends agree = true.
        Map<String, Object> params = new HashMap<>();
        params.put("agree", bool);
        params.put("requestAccount", applyInfo.getGroupApplication().getFromUser());
        params.put("groupId", applyInfo.getGroupApplication().getGroupID());
        params.put("handlerAccount", applyInfo.getGroupApplication().getToUser());
        ApiWrapper.handleJoinGroupApply(this, params).subscribe(new BaseSubscriber<JoinGroupHandlerInfo>() {
            @Override
            public void onSuccess(BaseModel<JoinGroupHandlerInfo> baseModel) {
                // The screen closes only once the backend confirms; on failure it shows the
                // backend's message and stays open, even though the SDK call has already
                // succeeded.
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<JoinGroupHandlerInfo> cache) {
                ToastUtils.show(msg);
            }
        });
    }


}
