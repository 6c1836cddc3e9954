/*
 * Shows a company's customer-service candidates and lets the user replace the current one. The
 * intent supplies a company id and the current customer-service pid; the list is fetched for that
 * company and the matching row is pre-flagged. Row taps keep at most one row flagged and keep
 * currentItem in step with it. The title bar's right button asks for confirmation, then submits
 * currentItem's company and pid; on success it returns the pid as the "serviceId" result, posts
 * the same pid on the default EventBus and closes.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.im.ChangeCustomerServiceBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.ItemPersonAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.AppSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.session.UserSession;

public class SelectServicePeopleActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ItemPersonAdapter itemPersonnelAdapter;
    public ChangeCustomerServiceBean changeCustomerServiceBean;
    public TitleBar2ButtonsView llTitleBar;
    /**
     * The chosen row, shared between the list's click handler, the pre-selection after loading and
     * the confirm callback; null means nothing is chosen.
     */
    public ChangeCustomerServiceBean currentItem;
    public String companyId;
    /**
     * Pid of the customer service the company has now; rows whose pid equals it start out flagged.
     */
    public String customerService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_people);
        initView();
        // Must run after initView, because the adapter it registers on is created there.
        initListener();
    }

    private void initView() {

        llTitleBar = findViewById(R.id.llTitleBar);
        recyclerView = findViewById(R.id.recyclerView);
        llTitleBar.setCenterText("选择人员");
        llTitleBar.setRightText("确定");
        llTitleBar.setRightTextColor(getResources().getColor(R.color.color_0279FF));
        Intent intent = getIntent();
        companyId = intent.getStringExtra("companyId");
        customerService = intent.getStringExtra("customerService");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemPersonnelAdapter = new ItemPersonAdapter(R.layout.adapter_item_personnel);
        recyclerView.setAdapter(itemPersonnelAdapter);
        // Loading starts as soon as the views exist, so the list is filled asynchronously after
        // onCreate returns.
        SelectService(companyId);
    }

    /**
     * Sends the signed-in user's pid and the company id, and shows a loading indicator until
     * either callback hides it.
     */
    private void SelectService(String companyId) {
        _uiObject.showLoading();
        Map<String, Object> request = new HashMap<>();
        request.put("pid", UserSession.getInstance().getUser().getPid());
        request.put("companyId", companyId);
        ApiWrapper.getSelectServiceList(mContext, request).subscribe(new BaseSubscriber<List<ChangeCustomerServiceBean>>() {
            @Override
            public void onSuccess(BaseModel<List<ChangeCustomerServiceBean>> t) {
                _uiObject.hideLoading();
                List<ChangeCustomerServiceBean> data = t.getData();
                int selectPosition = -1;  // 重置默认值为-1，表示未选中
                // The break stops at the first match, so at most one row is pre-flagged; if the
                // current pid sits at index 2, selectPosition becomes 2 and rows after it are not
                // checked.
                for (int i = 0; i < data.size(); i++) {
                    if (customerService != null && customerService.equals(data.get(i).getPid())) {
                        selectPosition = i;
                        data.get(i).isSelect = true;
                        break;
                    }
                }
                itemPersonnelAdapter.setNewData(data);
                if (selectPosition != -1) {  // 只有当找到默认选中项时才设置currentItem
                    currentItem = itemPersonnelAdapter.getCurrentItem(selectPosition);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<ChangeCustomerServiceBean>> baseModel) {
                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void initListener() {
        itemPersonnelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // currentItem follows every child click; a tap that clears the row's flag resets it
            // to null below, so confirm then asks the user to choose.
            currentItem = itemPersonnelAdapter.getCurrentItem(position);
            ChangeCustomerServiceBean changeCustomerServiceBean = (ChangeCustomerServiceBean) itemPersonnelAdapter.getData().get(position);
            // Only taps on the row container change the flags; other child views still update
            // currentItem above.
            if (view.getId() == R.id.relative_item) {
                // Tapping an unflagged row clears every flag and then sets this one, so if row A
                // was chosen and B is tapped, A ends false and B true. Tapping the flagged row
                // again unflags it.
                if (!changeCustomerServiceBean.isSelect) {
                    List<ChangeCustomerServiceBean> data = itemPersonnelAdapter.getData();
                    for (ChangeCustomerServiceBean itemBean : data) {
                        itemBean.isSelect = false;
                    }
                    changeCustomerServiceBean.isSelect = true;
                } else {
                    changeCustomerServiceBean.isSelect = false;
                    currentItem = null;
                }
                // A full refresh is used because a single tap can change flags on several rows.
                itemPersonnelAdapter.notifyDataSetChanged();
            }
        });
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }
            @Override
            public void onRightButtonClick() {
                // The dialog cannot be dismissed by an outside touch or the back key, so one of
                // its two buttons has to be pressed.
                new Dialog2Button.Builder(SelectServicePeopleActivity.this)
                        .setThemeId(R.style.noTitleDialog)
                        .setGrey(isGrey())
                        .setCancel(false).setBackCancel(false)
                        .setTitleText("更换客服")
                        .setContentText("确定要更换客服吗")
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setLeftTextColor(ContextCompat.getColor(SelectServicePeopleActivity.this.mContext, R.color.color_333333))
                        .setRightTextColor(ContextCompat.getColor(SelectServicePeopleActivity.this.mContext, R.color.color_0279FF))
                        .setOnClickLisener(new Dialog2Button.onClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                            @Override
                            public void onRightClick(Dialog dialog) {
                                // Also rejects a chosen row that has no pid, since that pid is
                                // what gets submitted.
                                if (currentItem == null || currentItem.getPid() == null ) {
                                    ToastUtil.toastLongMessage("请选择客服人员");
                                    return;
                                }
                                _uiObject.showLoading();
                                Map<String, Object> request = new HashMap<>();
                                // The company id is taken from the chosen row rather than from the
                                // companyId extra used to load the list.
                                request.put("cid", currentItem.getCompanyId());
                                request.put("customerService", currentItem.getPid());
                                ApiWrapper.getModifyCompany(mContext, request).subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onSuccess(BaseModel<String> t) {
                                        _uiObject.hideLoading();
                                        Intent intent = new Intent();
                                        intent.putExtra("serviceId", currentItem.getPid());
                                        setResult(Activity.RESULT_OK, intent);
                                        // The pid is posted as a plain String, so it reaches
                                        // subscribers registered for String events.
                                        EventBus.getDefault().post(currentItem.getPid());
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> baseModel) {
                                        _uiObject.hideLoading();
                                        ToastUtil.toastShortMessage(msg);
                                    }
                                });
                            }
                        })
                        .build().show();
            }
        });
    }


}
