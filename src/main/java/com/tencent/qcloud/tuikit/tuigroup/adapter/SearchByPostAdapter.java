/*
 * Lists search results for posts with a fixed post icon and the post name. The first occurrence of
 * searchKey in the name is drawn in a highlight colour. setKey must be called with the current
 * query before rows bind, because convert reads the key on every row that has a name.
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
import com.pojo.im.SelectByPostBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class SearchByPostAdapter extends BaseQuickAdapter<SelectByPostBean, BaseViewHolder> {
    
    /**
     * Read by convert through indexOf and length, so it needs a value before any row with a
     * non-empty name is bound.
     */
    public String searchKey;
    
    public SearchByPostAdapter(int layoutResId, @Nullable List<SelectByPostBean> data) {
        super(layoutResId, data);
    }
    
    @Override
    public void convert(BaseViewHolder helper, SelectByPostBean item) {
        helper.setImageResource(R.id.ivSearchType, R.drawable.icon_search_by_post);
        // The plain name is set first, so a recycled row never keeps the previous row's text.
        helper.setText(R.id.tvName, item.getName());
        if (!TextUtils.isEmpty(item.getName())) {
            // Example: for the name "Sales Manager" and the key "Man", startIndex is 6 and
            // endIndex is 9, so the characters at positions 6 to 8 are coloured.
            int startIndex = item.getName().indexOf(searchKey);
            int endIndex = searchKey.length() + startIndex;
            // An empty key is found at 0 and gives an endIndex of 0, and an absent key gives a
            // startIndex of -1. In both cases the row keeps the plain name set above.
            if (endIndex == 0 || startIndex == -1) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(item.getName());
            //设置指定位置文字的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0279FF"));
            // The span is exclusive at both ends, so text inserted at its edges is not coloured.
            // Only the first match is highlighted.
            spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvName, spannableStringBuilder);
        }
    }
    
    public void setKey(String key) {
        this.searchKey = key;
    }
}
