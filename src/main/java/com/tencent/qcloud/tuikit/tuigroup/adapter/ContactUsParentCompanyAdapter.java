/*
 * Shows top-level companies, each with a nested list of its sub-companies drawn by
 * ContactUsChildCompanyAdapter. Expanding a sub-company fetches its own sub-companies and inserts
 * them into the same flat children list right after it, and collapsing removes them again. Either
 * way the parent row is rebound, so a fresh child adapter draws the updated list. Tapping a
 * sub-company name opens ContactUsActivity for that company id. The CompanyBean children lists are
 * the state both paths change.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.CompanyBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.contactus.ContactUsActivity;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;
import app.util2.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

public class ContactUsParentCompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    /**
     * Holds the child adapter created by the most recent bind; each bind replaces it.
     */
    public ContactUsChildCompanyAdapter adapter;

    public ContactUsParentCompanyAdapter(int layoutResId, List<CompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyBean item) {
        LinearLayout llExpand = helper.getView(R.id.llExpand);
        helper.addOnClickListener(R.id.llExpand);
        helper.addOnClickListener(R.id.tvCompanyName);
        helper.setText(R.id.tvCompanyName, item.getName());
        RecyclerView childrenRecyclerView = helper.getView(R.id.childrenRecyclerView);
        if (item.isHasChildCompany()) {
            helper.setGone(R.id.ivExpand, true);
            llExpand.setEnabled(true);
        } else {
            helper.setGone(R.id.ivExpand, false);
            llExpand.setEnabled(false);
        }
        if (item.isExpand()) {
            helper.setImageResource(R.id.ivExpand,R.drawable.icon_organization_open);
            childrenRecyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.ivExpand,R.drawable.icon_organization_close);
            childrenRecyclerView.setVisibility(View.GONE);
        }
        // A new child adapter is made on every bind, so changes to item's children appear once
        // notifyItemChanged rebinds this row.
        adapter = new ContactUsChildCompanyAdapter(R.layout.item_contact_us_child_company, item.getChildren());
        childrenRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        childrenRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            String companyId=item.getChildren().get(position).getId();
            if (view.getId() == R.id.llExpand) {
                if (item.getChildren().get(position).isExpand()) {
                    // Collapsing removes the clicked company's own sub-companies from the flat
                    // list: for [A, B, B1, B2, C] with B expanded, clicking B's arrow leaves [A,
                    // B, C].
                    item.setChildren(ListUtils.removeAll(item.getChildren(),item.getChildren().get(position).getChildren()));
                    item.getChildren().get(position).setExpand(false);
                    notifyItemChanged(helper.getLayoutPosition());
                } else {
                    requestCompanyList(companyId,item,position,helper.getLayoutPosition());
                }
            } else if (view.getId() == R.id.tvCompanyName) {
                mContext.startActivity(new Intent(mContext, ContactUsActivity.class).putExtra("companyId", companyId));
            }
        });
    }

    private void requestCompanyList(String companyId, CompanyBean item,int position,int groupPosition) {
        // mContext must be a BaseActivity; its loading indicator is shown here and hidden on both
        // success and failure.
        BaseActivity activity = (BaseActivity) mContext;
        activity._uiObject.showLoading();
        Map<String, Object> map = new HashMap<>();
        // Request parameters: pid from the logged-in user plus the id of the company being
        // expanded.
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("companyId", companyId);
        ApiWrapper.getcompanyList(mContext, map).subscribe(new BaseSubscriber<CompanyBean>() {
            @Override
            public void onSuccess(BaseModel<CompanyBean> model) {
                activity._uiObject.hideLoading();
                item.getChildren().get(position).setChildren(model.getData().getDtoList());
                // The fetched list becomes the clicked company's children and is also inserted
                // right after it. For [A, B, C], expanding B at 1 with [B1, B2] gives [A, B, B1,
                // B2, C] before sorting.
                item.getChildren().addAll(position+1,model.getData().getDtoList());
                List<CompanyBean> children = item.getChildren();
                ListUtils.sortList(children);
                item.setChildren(children);
                item.getChildren().get(position).setExpand(true);
                // groupPosition is the parent row's position captured at click time; rebinding
                // that row rebuilds its child list.
                notifyItemChanged(groupPosition);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, BaseModel<CompanyBean> cacheData) {
                activity._uiObject.hideLoading();
            }
        });
    }
}
