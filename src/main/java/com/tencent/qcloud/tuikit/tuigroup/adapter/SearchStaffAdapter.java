/*
 * Shows staff as search results, with the person's name, a "department-position" line and a
 * rounded avatar that uses the default face image as its fallback. Rows are filled only when
 * searchType is 2.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.CompanyBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.DensityUtil2;
import app.util2.ImageLoader2;

import java.util.List;

public class SearchStaffAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    /**
     * Set once by the constructor. A value other than 2 leaves every row unbound.
     */
    public int searchType = 0;

    public SearchStaffAdapter(int layoutResId, @Nullable List<CompanyBean> data, int searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyBean item) {
        if (searchType == 2) {
            helper.setText(R.id.tvStaffName, item.getName());
            // Joined by plain concatenation, so "HR" and "Clerk" give "HR-Clerk", and a null part
            // shows as "null".
            helper.setText(R.id.tv_name, item.getDepartmentName()+"-"+item.getPositionName());
            ImageLoader2.loadRoundedImageWithPlaceholder(mContext, item.getHeadPic(), (ImageView) helper.getView(R.id.iv_icon),
                    R.drawable.icon_default_face, R.drawable.icon_default_face, DensityUtil2.dp2px(8f));
        }
    }
}
