/*
 * Each row is a post group with its name, a select-all or cancel-all toggle, and a nested list of
 * its people built with SelectPeopleByPostAdapter. Taps on a person's checkbox are passed to
 * callBackListener together with that person. Taps on the toggle go to the base adapter's
 * child-click listener. After a caller changes someone's selection, notifyChildDataChange
 * recomputes the group's select-all flag and rebinds the row, which also rebuilds the nested list.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.DepAndStaffAllBean;
import com.pojo.im.SelectByPostBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;

import java.util.List;

public class SelectByPostGroupAdapter extends BaseQuickAdapter<SelectByPostBean, BaseViewHolder> {
    
    /**
     * When null, checkbox taps inside the nested lists are ignored.
     */
    public CallBackListener callBackListener;
    
    public SelectByPostGroupAdapter(int layoutResId, @Nullable List<SelectByPostBean> data) {
        super(layoutResId, data);
    }
    
    @Override
    public void convert(BaseViewHolder helper, SelectByPostBean item) {
        helper.setText(R.id.tvDepart, item.getName());
        helper.addOnClickListener(R.id.tvSelectGroup);
        // The toggle text mirrors the group's select-all flag, which notifyChildDataChange keeps
        // up to date.
        if (item.isSelectAll()) {
            helper.setText(R.id.tvSelectGroup, "全部取消");
        } else {
            helper.setText(R.id.tvSelectGroup, "全部选择");
        }
        RecyclerView peopleRecycler = helper.getView(R.id.peopleRecycler);
        // A new nested adapter is built on every bind. Values it fixes at construction, such as
        // its last position, therefore always match the current user list.
        SelectPeopleByPostAdapter selectPeopleByPostAdapter = new SelectPeopleByPostAdapter(R.layout.item_select_by_post, item.getUserList());
        peopleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        peopleRecycler.setAdapter(selectPeopleByPostAdapter);
        // The nested list is always populated. The show flag only expands or collapses it.
        if (item.isShow()) {
            peopleRecycler.setVisibility(View.VISIBLE);
        } else {
            peopleRecycler.setVisibility(View.GONE);
        }
        // The position here is within the nested list, so it indexes this group's user list
        // directly.
        selectPeopleByPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivSelect) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(item.getUserList().get(position));
                }
            }
        });
    }
    
    /**
     * Counts selected people against the list size. For example, with 3 people of whom 2 are
     * selected the flag becomes false, and with all 3 selected it becomes true. An empty list
     * gives 0 == 0, so the flag becomes true.
     */
    public void notifyChildDataChange(SelectByPostBean item, int position) {
        //判断是否全部选中
        int selectCount = 0;
        List<DepAndStaffAllBean.DepListBean.ChildBean> list = item.getUserList();
        for (DepAndStaffAllBean.DepListBean.ChildBean childBean : list) {
            if (childBean.isSelectStaff()) {
                selectCount = selectCount + 1;
            }
        }
        if (selectCount == item.getUserList().size()) {
            item.setSelectAll(true);
        } else {
            item.setSelectAll(false);
        }
        // The position must be the outer row of this group, so the toggle text and the nested list
        // are redrawn for it.
        notifyItemChanged(position);
    }
    
    public void setCallBackListener(CallBackListener<DepAndStaffAllBean.DepListBean.ChildBean> callBackListener) {
        this.callBackListener = callBackListener;
    }
}
