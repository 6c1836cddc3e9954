/*
 * Binds one staff member from the department tree: a rounded avatar, name, position and a
 * three-state selection icon. Existing group members get the disabled select icon, staff with
 * isSelectStaff set get the selected icon, and all others get the unselected one. The state comes
 * from the item, so selection changes by editing the item and rebinding the row.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.DepAndStaffAllBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.DensityUtil2;
import app.util2.ImageLoader2;

public class CompanyStaffAdapter extends BaseQuickAdapter<DepAndStaffAllBean.DepListBean.ChildBean, BaseViewHolder> {

    public CompanyStaffAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, DepAndStaffAllBean.DepListBean.ChildBean item) {
        //人员头像
        ImageView img_person_head = helper.getView(R.id.img_person_head);
        //人员昵称
        TextView tv_person_name = helper.getView(R.id.tv_person_name);
        //人员职位
        TextView tv_person_position = helper.getView(R.id.tv_person_position);
        //人员选择框
        ImageView img_chose_person = helper.getView(R.id.img_chose_person);
        //加载头像
        Context context = mContext;
        // The avatar loads only when the adapter has a context, with an 8 dp corner radius
        // converted to pixels and the default face used as both placeholder and error image.
        if (context != null) {
            ImageLoader2.loadRoundedImageWithPlaceholder(context, item.getHeadPic(), helper.getView(R.id.img_person_head), R.drawable.icon_default_face, R.drawable.icon_default_face, DensityUtil2.dp2px(8f));
        }
        //设置昵称
        tv_person_name.setText(item.getName());
        //设置人员职位名称
        tv_person_position.setText(item.getPositionName());

        // Group membership is checked before the selection flag, so an existing member never shows
        // as freshly selected.
        if (item.isGroupMember()) {
            //已经是群成员
            img_chose_person.setEnabled(false);
            helper.setImageResource(R.id.img_chose_person, R.drawable.group_dep_select_enable);
        } else {
            if (item.isSelectStaff()) {
                //已被勾选
                img_chose_person.setEnabled(true);
                helper.setImageResource(R.id.img_chose_person, R.drawable.group_dep_select);
            } else {
                //非组员
                img_chose_person.setEnabled(true);
                helper.setImageResource(R.id.img_chose_person, R.drawable.group_dep_normal);
            }
        }
    }
}
