/*
 * Shows contacts found by a search, with the matched part of each nickname coloured, the avatar,
 * and an internal or external label from the contact's tag. The search key comes from setKey and
 * is read on every bind, so setKey must be called before rows bind. The viewer's own tag is read
 * once from the user session in the constructor.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.ContactsBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import app.util2.AppSession;

import java.util.List;
import app.session.UserSession;

public class GroupSearchPeopleAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    /**
     * Must be non-null when rows bind, since indexOf is called on it for every non-empty name.
     */
    public String searchKey;

    /**
     * The viewer's own tag, fixed at construction; a later change in the session does not reach
     * this adapter.
     */
    public int ownTag;

    public ImageLoadConfig imageLoadConfig = ImageLoader.getImageLoadConfig(R.drawable.ic_group_member_normal_icon, 1);

    public GroupSearchPeopleAdapter(int layoutResId, List<ContactsBean> dtoList) {
        super(layoutResId, dtoList);
        ownTag = UserSession.getInstance().getUser().getTag();
    }

    @Override
    public void convert(BaseViewHolder helper, ContactsBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        String name = item.getNickname();
        // Plain text is set first so the row shows the name even when no span is applied.
        tvName.setText(name);
        if (!TextUtils.isEmpty(name)) {
            // Only the first occurrence is coloured. Example: name Zhang Wei with key Wei gives
            // start 6 and end 9. An empty key gives start 0 and end 0, so the end != 0 test skips
            // colouring; no match gives start -1.
            int start = name.indexOf(searchKey);
            int end = start + searchKey.length();
            if (end != 0 && start != -1) {
                SpannableStringBuilder style = new SpannableStringBuilder();
                //设置文字
                style.append(name);
                //设置颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0279FF"));
                style.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName.setText(style);
            }
        }

        // An empty image URL sets the default icon directly instead of going through the loader.
        if ((TextUtils.isEmpty(item.getImage()))) {
            helper.setImageResource(R.id.iv_head, R.drawable.ic_group_member_normal_icon);
        } else {
            ImageView ivHead = helper.getView(R.id.iv_head);

            ImageLoader.load(ivHead, item.getImage(), 8, imageLoadConfig);
        }

        // Tag 1 is always labelled. Tag 2 is labelled only for a viewer with tag 1. Other tags
        // hide the label.
        if (1 == item.getTag()) {
            helper.setVisible(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, "内部");
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_rectangle_e6f2fe_0279ff_stroke_0_5);
        } else if (2 == item.getTag()) {
            if (this.ownTag == 1) {
                helper.setVisible(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "外部");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5);
            } else {
                helper.setVisible(R.id.tv_tag, false);
            }
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }

    }


    public void setKey(String key) {
        searchKey = key;
    }
}
