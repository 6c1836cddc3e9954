/*
 * Binds one sub-company row inside a parent company row: the name, plus an expand arrow that is
 * shown, and an expand area that is enabled, only when the company has child companies. The arrow
 * image follows isExpand. Clicks on the expand area and the name are registered as child clicks
 * for ContactUsParentCompanyAdapter to handle.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.CompanyBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class ContactUsChildCompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    public ContactUsChildCompanyAdapter(int layoutResId, List<CompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyBean item) {

        helper.setText(R.id.tvCompanyName, item.getName());
        LinearLayout llExpand = helper.getView(R.id.llExpand);
        helper.addOnClickListener(R.id.llExpand);
        helper.addOnClickListener(R.id.tvCompanyName);
        if (item.isHasChildCompany()) {
            helper.setGone(R.id.ivExpand, true);
            llExpand.setEnabled(true);
        } else {
            helper.setGone(R.id.ivExpand, false);
            llExpand.setEnabled(false);
        }
        if (item.isExpand()) {
            helper.setImageResource(R.id.ivExpand,R.drawable.icon_organization_open);
        } else {
            helper.setImageResource(R.id.ivExpand,R.drawable.icon_organization_close);
        }
    }
}
