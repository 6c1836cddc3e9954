/*
 * Adapter for a list of staff company entries: the constructor hands the row layout id and the
 * item list to BaseQuickAdapter, which inflates one row per item and calls convert to bind it.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.StaffCompanyInfoBean;

import java.util.List;

public class PersonalCompanyRecycAdapter extends BaseQuickAdapter<StaffCompanyInfoBean.ListBean, BaseViewHolder> {

    public PersonalCompanyRecycAdapter(int layoutResId, @Nullable List<StaffCompanyInfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StaffCompanyInfoBean.ListBean item) {
    }
}
