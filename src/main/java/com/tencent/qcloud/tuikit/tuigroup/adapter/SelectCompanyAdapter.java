/*
 * Lists companies for the user to pick from. Each row shows the company name, a right-arrow
 * drawable and the same fixed company icon.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.ImageLoader2;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<MyCompanyListBean.DtoListBean, BaseViewHolder> {


    public SelectCompanyAdapter(int layoutId, @Nullable List<MyCompanyListBean.DtoListBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCompanyListBean.DtoListBean item) {
        helper.setText(R.id.tv_companyName, item.getName());
        // The arrow drawable is taken from the row view's own context and set again on each bind.
        helper.setImageDrawable(R.id.iv_right,helper.itemView.getContext().getResources().getDrawable(R.drawable.group_company_right));
        // The same resource icon is loaded for every company. No per-item image is used.
        ImageLoader2.loadResourceImage(mContext, R.drawable.group_company_icon, (ImageView) helper.getView(R.id.iv_icon));
    }
}
