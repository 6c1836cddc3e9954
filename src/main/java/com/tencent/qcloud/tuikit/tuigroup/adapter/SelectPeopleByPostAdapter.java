/*
 * Renders one person in a post group's nested list. People with tag 2 use the external layout,
 * which shows an extra badge only when the current user's tag is 1; everyone else uses the
 * in-organisation layout. Each row shows a name with a fallback, an optional position line, an
 * avatar, a three-state checkbox and a divider that is hidden on the last row. The current user's
 * tag and the last index are fixed when the adapter is built.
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

public class SelectPeopleByPostAdapter extends BaseQuickAdapter<DepAndStaffAllBean.DepListBean.ChildBean, BaseViewHolder> {
    
    /**
     * Created once in the constructor. The null check there always passes because the field starts
     * out null.
     */
    public ImageLoadConfig imageLoadConfig;
    /**
     * Set from the list size at construction; for example, 4 people give 3. The constructor calls
     * size(), so the list passed in must not be null, and the value is not updated if the list
     * changes later.
     */
    public int lastPosition;
    /**
     * The current user's tag, read from the session once when the adapter is built.
     */
    public int ownTag;
    
    public SelectPeopleByPostAdapter(int layoutResId, @Nullable List<DepAndStaffAllBean.DepListBean.ChildBean> data) {
        super(layoutResId, data);
        this.lastPosition = data.size() - 1;
        if (imageLoadConfig == null) {
            imageLoadConfig = ImageLoader.getImageLoadConfig(R.drawable.ic_group_member_normal_icon, 1);
        }
        ownTag = UserSession.getInstance().getUser().getTag();
    }
    
    @Override
    public void convert(BaseViewHolder helper, DepAndStaffAllBean.DepListBean.ChildBean item) {
        // Tag 2 selects the external layout and hides the in-organisation one. The else branch
        // does the reverse, so a recycled row never shows both.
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
        // The position line appears only when a position name is present. An empty department
        // still produces a leading dash, as in "-Clerk".
        if (TextUtils.isEmpty(item.getPositionName())) {
            helper.setVisible(R.id.tvPositionName, false);
        } else {
            helper.setVisible(R.id.tvPositionName, true);
            helper.setText(R.id.tvPositionName, item.getDepartmentName() + "-" + item.getPositionName());
        }
        helper.setText(R.id.tvCompany, item.getCompanyName());
        // An empty URL sets the default member icon directly. Otherwise the shared load config is
        // used, and it is built with the same default icon.
        if (TextUtils.isEmpty(item.getHeadPic())) {
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_group_member_normal_icon);
        } else {
            ImageLoader.load((ImageView) helper.getView(R.id.ivAvatar),item.getHeadPic(),8,imageLoadConfig);
        }
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        helper.addOnClickListener(R.id.ivSelect);
        // Group membership takes precedence over the selection flag: members get the disabled
        // image and a non-clickable checkbox. Every branch sets clickability explicitly, so a
        // recycled row doesn't keep a previous person's state.
        if (item.isGroupMember()) {
            ivSelect.setImageResource(R.drawable.check_box_unable);
            ivSelect.setClickable(false);
        } else if (item.isSelectStaff()) {
            ivSelect.setClickable(true);
            helper.setImageResource(R.id.ivSelect, R.drawable.check_box_selected);
        } else {
            ivSelect.setClickable(true);
            helper.setImageResource(R.id.ivSelect, R.drawable.check_box_unselected);
        }
        // Compares the holder's layout position with the index fixed at construction, so only the
        // final row loses its divider.
        if (helper.getLayoutPosition() == lastPosition) {
            helper.setVisible(R.id.divider, false);
        } else {
            helper.setVisible(R.id.divider, true);
        }
    }
}
