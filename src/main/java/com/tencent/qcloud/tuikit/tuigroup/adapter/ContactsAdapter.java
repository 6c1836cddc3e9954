/*
 * Binds the rows of a searchable member list. Each row shows the avatar, the name with the first
 * match of the search text highlighted, and an internal or external label picked from the member's
 * tag. Tapping a row starts an activity through an implicit intent that carries the member
 * account. The search text lives in mSearch and is read on every bind, so after setSearch the list
 * must be rebound before the highlight changes.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.ContactsBean;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.ValidationUtils;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<ContactsBean.MemberListBean, BaseViewHolder> {
    /**
     * An empty value means no highlighting. The click handler reads it at tap time, not at bind
     * time.
     */
    public String mSearch;

    public void setSearch(String search) {
        mSearch = search;
    }

    public ContactsAdapter(int layoutResId, @Nullable List<ContactsBean.MemberListBean> data) {
        super(layoutResId, data);
        mSearch = "";
    }

    @Override
    public void convert(BaseViewHolder helper, ContactsBean.MemberListBean item) {
        GlideEngine.newLoadUserIcon((ImageView) helper.getView(R.id.iv_head), item.getMemberAvatar(), R.drawable.ic_group_member_normal_icon);
        if (!TextUtils.isEmpty(mSearch)) {
            if (!TextUtils.isEmpty(item.getMemberUserName()) && item.getMemberUserName().contains(mSearch)) {
                Spanned temp;
                // Highlight the matched part of the name
                if (!TextUtils.isEmpty(item.getMemberUserName())) {
                    // The name is cut into prefix, match and suffix around the first match only.
                    // For example, name "Li Wei Wei" with search "Wei" gives index 3 and len 3, so
                    // the pieces are "Li ", "Wei" and " Wei", and only the first "Wei" is colored.
                    int index = item.getMemberUserName().indexOf(mSearch);
                    int len = mSearch.length();
                    // Each piece is HTML-encoded before the font tag is added, so characters such
                    // as '<' or '&' in a name show as text and do not become markup.
                    temp = Html.fromHtml(TextUtils.htmlEncode(item.getMemberUserName().substring(0, index)) +
                            "<font color=#0279FF>" +
                            TextUtils.htmlEncode(item.getMemberUserName().substring(index, index + len)) + "</font>" +
                            TextUtils.htmlEncode(item.getMemberUserName().substring(index + len, item.getMemberUserName().length())));
                    helper.setText(R.id.tv_name, temp);

                }
            } else {
                // The name does not contain the search text, so it is shown plain.
                helper.setText(R.id.tv_name, item.getMemberUserName());
            }
        } else {
            helper.setText(R.id.tv_name, item.getMemberUserName());
        }
        AppCompatTextView tv_tag = (AppCompatTextView) helper.getView(R.id.tv_tag);
        // Only tag 2 gets the external style. Every other value, including 0 or an unknown tag,
        // falls to the internal style.
        if (item.getTag() == 2) {//外部
            tv_tag.setBackgroundResource(R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5);
            tv_tag.setText("外部");
        } else {//内部
            tv_tag.setBackgroundResource(R.drawable.bg_rectangle_e6f2fe_0279ff_stroke_0_5);
            tv_tag.setText("内部");
        }

        // The listener is set again on every bind, so it always refers to the item currently bound
        // to this recycled view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity");
                intent.addCategory("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity");
                intent.putExtra("pidC",item.getMemberAccount());
                // 添加 extra 参数，可以是字符串、整数等不同类型的数据
                if (ValidationUtils.isNumeric(mSearch)) {
                    // The addFriend extra is sent only when the current search text passes
                    // ValidationUtils.isNumeric. Otherwise only the member account is passed.
                    intent.putExtra("addFriend",mSearch);
                }
                // Start Activity
                mContext.startActivity(intent);
            }
        });

    }
}
