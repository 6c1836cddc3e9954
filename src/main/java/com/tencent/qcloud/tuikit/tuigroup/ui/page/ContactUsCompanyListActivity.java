/*
 * Shows a company list that expands in place. onCreate loads the top level by calling
 * requestCompanyList with company id "0". Its success handler appends the results to beanList and
 * passes that list to the adapter. Tapping an item's expand control either collapses it locally or
 * fetches that company's children and stores them on the same bean, found by the clicked position.
 * Tapping a company name opens ContactUsActivity for that company, and the search bar opens
 * ContactUsSearchCompanyActivity. Adapter click positions are used directly as indexes into
 * beanList.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.organizationalStructure.CompanyBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.ContactUsParentCompanyAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.contactus.ContactUsActivity;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

/**
 * 联系我们选择公司公司主页
 */
public class ContactUsCompanyListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds only top-level companies. Children are stored on their parent bean through setChildren
     * rather than added here, so indexes match the top-level rows.
     */
    public List<CompanyBean> beanList = new ArrayList<>();
    public LinearLayout llSearch;
    public RecyclerView recyclerView;
    public ContactUsParentCompanyAdapter contactUsParentCompanyAdapter;
    public ImageView ivFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_company_list);
        initView();
        initListener();
        // "0" together with isTopLevel true asks for the top level; the position argument of -1 is
        // read only on the child path, so it is never used here.
        requestCompanyList("0", true, -1);
    }

    private void initListener() {
        llSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, ContactUsSearchCompanyActivity.class).putExtra("searchType", 1).putExtra("flag", "add"));
        });

        ivFinish.setOnClickListener(v -> {
            finish();
        });
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.companyRecyclerView);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);
        // The adapter starts with an empty list; rows appear only once setListData runs after the
        // first successful response.
        contactUsParentCompanyAdapter = new ContactUsParentCompanyAdapter(R.layout.item_contact_us_parent_company, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactUsParentCompanyAdapter);
        contactUsParentCompanyAdapter.setOnItemChildClickListener(this);
    }

    /**
     * isTopLevel chooses where results go: appended to beanList, or attached as children of the
     * beanList entry at position. Both kinds of request send the session user's pid along with
     * companyId.
     */
    private void requestCompanyList(String companyId, final boolean isTopLevel, int position) {
        _uiObject.showLoading();
        Map<String, Object> query = new HashMap<>();
        query.put("pid", UserSession.getInstance().getUser().getPid());
        query.put("companyId", companyId);
        ApiWrapper.getcompanyList(mContext, query).subscribe(new BaseSubscriber<CompanyBean>() {
            @Override
            public void onSuccess(BaseModel<CompanyBean> model) {
                _uiObject.hideLoading();
                // Top-level results are appended and the whole list is rebound. If the response
                // has no data, setListData still runs and shows whatever beanList already holds,
                // which may be nothing.
                if (isTopLevel) {
                    if (model.getData() != null && model.getData().getDtoList() != null) {
                        beanList.addAll(model.getData().getDtoList());
                    }
                    setListData();
                } else {
                    // When the data is missing, the item stays collapsed and untouched. Otherwise
                    // it is marked expanded and only that row is redrawn through
                    // notifyItemChanged.
                    if (model.getData() != null && model.getData().getDtoList() != null) {
                        beanList.get(position).setExpand(true);
                        beanList.get(position).setChildren(model.getData().getDtoList());
                        contactUsParentCompanyAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg, BaseModel<CompanyBean> model) {
                // Failure hides the loading indicator in both modes and shows the server message.
                // An item that failed to expand stays collapsed, so a later tap requests it again.
                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    public void setListData() {
        if (beanList == null || beanList.size() == 0) {
            contactUsParentCompanyAdapter.setNewData(new ArrayList<>());
        } else {
            contactUsParentCompanyAdapter.setNewData(beanList);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.llExpand) {
            // Companies without child companies ignore the expand tap.
            if (beanList.get(position).isHasChildCompany()) {
                //是否展开，展开 收起。
                if (beanList.get(position).isExpand()) {
                    beanList.get(position).setExpand(false);
                    // isExpand only becomes true after setChildren receives a non-null list, so
                    // this clears the list from that earlier response in place before the row is
                    // redrawn.
                    beanList.get(position).getChildren().clear();
                    contactUsParentCompanyAdapter.notifyItemChanged(position);
                } else {
                    requestCompanyList(beanList.get(position).getId(), false, position);
                }
            }
        } else if (view.getId() == R.id.tvCompanyName) {
            Intent intent = new Intent(mContext, ContactUsActivity.class);
            intent.putExtra("companyId", beanList.get(position).getId());
            mContext.startActivity(intent);
        }
    }
}
