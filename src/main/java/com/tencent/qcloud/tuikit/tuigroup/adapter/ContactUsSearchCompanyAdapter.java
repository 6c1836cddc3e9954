/*
 * Lists companies found by a search and tints the first match of searchKey within each name blue.
 * The name and search icon are always set as plain text first, so rows with no match, an empty
 * name or an empty key keep that plain rendering.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class ContactUsSearchCompanyAdapter extends BaseQuickAdapter<MyCompanyListBean.DtoListBean, BaseViewHolder> {
    /**
     * Defaults to empty, which leaves every name unhighlighted until setSearchKey is called.
     */
    public String searchKey = "";

    public ContactUsSearchCompanyAdapter(int layoutResId, @Nullable List<MyCompanyListBean.DtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCompanyListBean.DtoListBean item) {
        String contextHtml = item.getName();
        helper.setText(R.id.tvName, contextHtml);
        helper.setImageResource(R.id.ivSearchType, R.drawable.icon_company_search);
        // Rows with an empty name return after the plain name and icon are set.
        if (TextUtils.isEmpty(contextHtml))
            return;
        //关键字在字符串的开始位置
        int start = contextHtml.indexOf(searchKey);
        //关键字在字符串的结束位置
        int end = searchKey.length() + start;
        //不存在关键字
        if (end == 0 || start == -1) {
            // end is 0 only when the key is empty and indexOf returns 0, so an empty key also
            // stays plain text.
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(contextHtml);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0279FF"));
        //为与关键字相同的字符串修改为新的颜色
        style.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For the name "Acme Tech" and key "Tech", start is 5 and end is 9, so characters 5 to 8
        // are tinted.
        helper.setText(R.id.tvName, style);
        helper.setImageResource(R.id.ivSearchType, R.drawable.icon_company_search);
    }

    public void setSearchKey(String searchKey) {
        // Only rows bound after this call use the new key; rows already on screen keep the old
        // highlight until they are rebound.
        this.searchKey = searchKey;
    }
}
