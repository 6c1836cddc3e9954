/*
 * Binds each ChangeCustomerServiceBean to a row with a rounded avatar, the person's name, a
 * "department-position" line and the company. The row also shows whether it is selected through a
 * check icon and a highlighted background. Taps on the row container reach the base adapter's
 * child-click listener, and callers turn the clicked position back into its bean with
 * getCurrentItem.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.ChangeCustomerServiceBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.DensityUtil2;
import app.util2.ImageLoader2;

public class ItemPersonAdapter extends BaseQuickAdapter<ChangeCustomerServiceBean, BaseViewHolder> {

    public ItemPersonAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Looks the position up directly in the adapter's data list, so an index outside that list
     * throws the list's IndexOutOfBoundsException.
     */
    public ChangeCustomerServiceBean getCurrentItem(Integer integer) {
        return getData().get(integer);
    }

    @Override
    public void convert(BaseViewHolder helper, ChangeCustomerServiceBean item) {
        ImageView image_select = helper.getView(R.id.image_select);
        RelativeLayout relative_item = helper.getView(R.id.relative_item);
        ImageView image_item_head = helper.getView(R.id.image_item_head);
        TextView tv_corporation_name = helper.getView(R.id.tv_corporation_name);
        TextView tv_department = helper.getView(R.id.tv_department);
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        // The corner radius is 8dp, converted to pixels for the current screen density.
        ImageLoader2.loadRoundedImageWithErrorIcon(mContext, item.getHeadPic(), image_item_head, DensityUtil2.dp2px(8f));
        tv_item_name.setText(item.getUserName());
        // Both parts are joined by plain string concatenation, so a null part shows as the text
        // "null". For example, "Sales" and "Lead" show as "Sales-Lead".
        tv_department.setText(item.getDepartmentName() + "-" + item.getPositionName());
        tv_corporation_name.setText(item.getCompanyName());
        helper.addOnClickListener(R.id.relative_item);
        // Both branches set the icon visibility and the background, so a recycled row never keeps
        // the previous item's selection look.
        if (item.isSelect) {
            image_select.setVisibility(View.VISIBLE);
            relative_item.setBackgroundResource(R.drawable.bg_c6e0ff_e8f3fe_10dp);
        } else {
            image_select.setVisibility(View.GONE);
            relative_item.setBackgroundResource(R.drawable.bg_rectangle_ffffff_10dp);
        }
    }

}
