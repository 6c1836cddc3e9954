/*
 * Binds conversation entries into list rows that show either a group or a single person, with an
 * optional multi-select checkbox. The host turns the checkbox column on or off through
 * setShowMultiSelectCheckBox, which also empties the selection map when it is turned off. convert
 * ticks each box from the item's own isSelect flag. For people, the item's tag picks between a
 * detailed internal layout and a name-plus-label external layout, and the avatar is loaded as a
 * rounded image.
 */
package com.tencent.qcloud.tuikit.tuiconversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pojo.im.SearchBean;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.DensityUtil;

import app.util2.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    /**
     * Tag value marking an internal contact, compared with item.getTag() in convert; external
     * contacts use the literal 2.
     */
    public static final int SELECT_COUNT = 1;
    public static final int SELECT_LABEL_COUNT = 1;

    // 是否显示多选框
    public boolean isShowMultiSelectCheckBox = false;
    public List<SearchBean> mDataSource = new ArrayList<>();
    // 保存每个 position 的多选框选中状态
    public final HashMap<String, Boolean> mSelectedPositions = new HashMap<>();

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This only sets the flag; rows already on screen keep their checkbox visibility until they
     * are bound again.
     */
    public void setShowMultiSelectCheckBox(boolean isShowMultiSelectCheckBox) {
        this.isShowMultiSelectCheckBox = isShowMultiSelectCheckBox;
        if (!isShowMultiSelectCheckBox) {
            this.mSelectedPositions.clear();
        }
    }


   // 获取当前点击的事项
    public ConversationInfo getCurrentItem(Integer position) {
        // Indexes straight into the adapter's data list, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException, and a null Integer throws when it is unboxed.
        return this.getData().get(position);
    }


    @Override
    public void convert(BaseViewHolder helper, ConversationInfo item) {
         // Serializes the whole item to JSON and logs it at error level on every bind.
         Log.e("adapters",new Gson().toJson(item));
        CheckBox checkBox = helper.getView(R.id.select_checkbox);
//        1内部2外部
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_name1 = helper.getView(R.id.tv_user_name1);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView conversation_department = helper.getView(R.id.conversation_department);
        TextView tv_company = helper.getView(R.id.tv_company);
        ImageView user_image = helper.getView(R.id.user_image);

        ConversationIconView group_image = helper.getView(R.id.group_image);
        TextView group_name = helper.getView(R.id.group_name);
        RelativeLayout relative_group = helper.getView(R.id.relative_group);
        RelativeLayout relative_preson = helper.getView(R.id.relative_preson);

        // Visibility is set on every bind because row holders are recycled; otherwise a row would
        // keep the state of the item it showed before.
        if (!isShowMultiSelectCheckBox) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // The tick comes from the item's isSelect flag, not from mSelectedPositions, so a
        // selection must be stored on the ConversationInfo to survive scrolling.
        checkBox.setChecked(item.isSelect());

        // Group rows show only the group name and a composite icon that ConversationIconView
        // builds from the conversation id, with corner radius 5; the person block is hidden.
        if (item.isGroup()) {


            relative_group.setVisibility(View.VISIBLE);
            relative_preson.setVisibility(View.GONE);
            group_name.setText(item.getTitle());
            group_image.setRadius(5);
            group_image.setConversation(item.getId());

        } else {
            relative_group.setVisibility(View.GONE);
            relative_preson.setVisibility(View.VISIBLE);
            // Tag 1 gives the internal layout and 2 the external one. Any other value sets none of
            // the person text views, so they keep whatever a previous bind left in the recycled
            // holder.
            int tag = item.getTag();
            if (tag == SELECT_COUNT) {
                // If either the department or the position is empty, only the name is shown, and
                // the department and company views are hidden.
                if (TextUtils.isEmpty(item.getDepartmentName()) || TextUtils.isEmpty(item.getPositionName())) {
                    conversation_department.setVisibility(View.GONE);
                    tv_company.setVisibility(View.GONE);
                    tv_user_name.setVisibility(View.VISIBLE);
                    tv_user_name1.setVisibility(View.GONE);
                    tv_tag.setVisibility(View.GONE);
                    tv_user_name.setText(item.getTitle());
                }else {
                    conversation_department.setVisibility(View.VISIBLE);
                    tv_company.setVisibility(View.VISIBLE);
                    tv_user_name.setVisibility(View.VISIBLE);
                    tv_user_name1.setVisibility(View.GONE);
                    tv_tag.setVisibility(View.GONE);
                    tv_user_name.setText(item.getTitle());
                    // Department and position are joined with a hyphen, e.g. "Sales" and "Manager"
                    // become "Sales-Manager".
                    conversation_department.setText(item.getDepartmentName()+"-"+item.getPositionName());
                    tv_company.setText(item.getCompanyName());
                }
            } else if (tag == 2) {
                // External contacts use the second name view plus the tag label, and the internal
                // name, department and company views are hidden.
                tv_user_name1.setVisibility(View.VISIBLE);
                tv_tag.setVisibility(View.VISIBLE);

                conversation_department.setVisibility(View.GONE);
                tv_company.setVisibility(View.GONE);
                tv_user_name.setVisibility(View.GONE);


                tv_user_name1.setText(item.getTitle());
                tv_tag.setText("外部");
            }




            // Runs for every person row whatever the tag. The default face drawable serves as both
            // placeholder and error image, and the 9dp corner radius is converted to pixels for
            // the screen density.
            ImageLoader2.loadRoundedImageWithPlaceholder(
                    this.mContext,
                    item.getIconPath(),
                    user_image,
                    R.drawable.icon_default_face,
                    R.drawable.icon_default_face,
                    DensityUtil.dip2px(this.mContext, 9f)
            );

        }

    }


}
