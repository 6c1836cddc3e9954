/*
 * Shows companies as search results, with the name and a company icon. Rows are filled only when
 * searchType is 1.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<MyCompanyListBean.DtoListBean, BaseViewHolder> {
    
    /**
     * Fixed by the constructor. Any value other than 1 leaves rows unbound, so they show the
     * layout defaults or whatever a recycled view held before.
     */
    public int searchType = 0;
    
    public SearchCompanyAdapter(int layoutResId, @Nullable List<MyCompanyListBean.DtoListBean> data, int searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
    }
    
    @Override
    public void convert(BaseViewHolder helper, MyCompanyListBean.DtoListBean item) {
        // Guards the whole bind, so the name and icon are set only in company-search mode.
        if (searchType == 1) {
            helper.setText(R.id.tvName, item.getName());
            helper.setImageResource(R.id.ivSearchType, R.drawable.icon_company_search);
        }
    }
}
