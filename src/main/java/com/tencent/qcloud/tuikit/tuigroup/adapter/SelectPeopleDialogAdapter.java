/*
 * Lists the people already chosen inside a dialog. Each row has a delete icon in place of a
 * checkbox, and both the close area and the icon report child clicks. The rows follow the same
 * external/internal layout, name fallback, position line and avatar rules as the post selection
 * list, but with no selection state and no divider handling.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.DepAndStaffAllBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import app.util2.AppSession;

import java.util.List;
import app.session.UserSession;

public class SelectPeopleDialogAdapter extends BaseQuickAdapter<DepAndStaffAllBean.DepListBean.ChildBean, BaseViewHolder> {
    
    /**
     * Built once in the constructor; the null check always passes because the field starts out
     * null.
     */
    public ImageLoadConfig imageLoadConfig;
    /**
     * The current user's tag, read from the session once. It decides whether the extra badge shows
     * on external people.
     */
    public int ownTag;
    
    public SelectPeopleDialogAdapter(int layoutResId, @Nullable List<DepAndStaffAllBean.DepListBean.ChildBean> data) {
        super(layoutResId, data);
        if (imageLoadConfig == null) {
            imageLoadConfig = ImageLoader.getImageLoadConfig(R.drawable.ic_group_member_normal_icon, 1);
        }
        ownTag = UserSession.getInstance().getUser().getTag();
    }
    
    @Override
    public void convert(BaseViewHolder helper, DepAndStaffAllBean.DepListBean.ChildBean item) {
        // Both views report child clicks, so the handler has to tell them apart by view id.
        helper.addOnClickListener(R.id.llClose);
        helper.addOnClickListener(R.id.ivSelect);
        // Every row shows the delete icon, whatever the person's state.
        helper.setImageResource(R.id.ivSelect, R.drawable.icon_select_people_dialog_delete);
        // Tag 2 shows the external layout, and its badge only when the current user's tag is 1.
        // Both layouts are set on every bind so a recycled row never shows both.
        if (item.getTag() == 2) {
            helper.setVisible(R.id.rlOutPeople, true);
            if (ownTag == 1) {
                helper.setVisible(R.id.tag, true);
            } else {
                helper.setVisible(R.id.tag, false);
            }
            helper.setVisible(R.id.rlInOrganization, false);
        } else {
            helper.setVisible(R.id.rlOutPeople, false);
            helper.setVisible(R.id.rlInOrganization, true);
        }
        // The user name takes priority over the name. If both are empty, both text views are
        // cleared.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tvName, item.getUserName());
            helper.setText(R.id.tvName1, item.getUserName());
        } else if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvName1, item.getName());
        } else {
            helper.setText(R.id.tvName, "");
            helper.setText(R.id.tvName1, "");
        }
        // The position line is hidden when the position name is empty. Otherwise it reads
        // "department-position", and a null department shows as "null".
        if (TextUtils.isEmpty(item.getPositionName())) {
            helper.setVisible(R.id.tvPositionName, false);
        } else {
            helper.setVisible(R.id.tvPositionName, true);
            helper.setText(R.id.tvPositionName, item.getDepartmentName() + "-" + item.getPositionName());
        }
        helper.setText(R.id.tvCompany, item.getCompanyName());
        // An empty URL uses the default member icon directly. Otherwise the image goes through the
        // shared config, which falls back to that same icon.
        if (TextUtils.isEmpty(item.getHeadPic())) {
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_group_member_normal_icon);
        } else {
            ImageLoader.load((ImageView) helper.getView(R.id.ivAvatar),item.getHeadPic(),8,imageLoadConfig);
        }
    }
}
