/*
 * Lists companies as expandable rows, each holding a nested list of its departments built with
 * DepartmentAdapterone. A row's isAddDep flag picks the open or closed arrow and whether the
 * nested list is visible. Both click handlers stored here are passed to every nested department
 * adapter at bind time, so they must be set before rows bind to reach them. Row backgrounds and
 * dividers are picked from the row's place in the list.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.SetOnClick;

public class GroupChatAdapter extends BaseQuickAdapter<MyCompanyListBean.DtoListBean, BaseViewHolder> {

    /**
     * Kept for the nested department adapters; set through setOnItem2ChildClickListener.
     */
    public OnItemChildClickListener onItemChildClickListener;
    public SetOnClick setOnClick;

    public void setOnItem2ChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    public void setSetOnClick(SetOnClick setOnClick){
        this.setOnClick = setOnClick;
    }

    public GroupChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCompanyListBean.DtoListBean item) {

        TextView tv_post = helper.getView(R.id.tv_post);
        RecyclerView recycler_department = helper.getView(R.id.recycler_department);
        helper.getView(R.id.img_chose);

        tv_post.setText(item.getName());

        if (!item.isAddDep()) {
            helper.setImageResource(R.id.img_chose, R.drawable.img_close_post);
            recycler_department.setVisibility(View.GONE);
        }else {
            helper.setImageResource(R.id.img_chose, R.drawable.img_open_post);
            recycler_department.setVisibility(View.VISIBLE);
        }

        // A new layout manager and department adapter are made on every bind, so the nested list
        // shows this company's current depListBeanList.
        recycler_department.setLayoutManager(new LinearLayoutManager(mContext));
        DepartmentAdapterone departmentAdapter = new DepartmentAdapterone(R.layout.adapter_department);
        departmentAdapter.setNewData(item.depListBeanList);
        recycler_department.setAdapter(departmentAdapter);
        departmentAdapter.setSetOnClick(setOnClick);
        departmentAdapter.setOnItemChildClickListener(onItemChildClickListener);

        int size = getData().size();
        // The divider flag is reset to true on every bind because rows are recycled; only the
        // single-row and last-row cases below set it false.
        helper.setGone(R.id.view_line, true);

        //设置背景
        if (size == 1) {
            //只有一个
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_ffffff_8);
            helper.setGone(R.id.view_line, false);
        } else if (1 == helper.getAbsoluteAdapterPosition()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_ffffff_top_8);
        } else if (size == helper.getAbsoluteAdapterPosition()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_rect_ffffff_bottom_8);
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_rect_ffffff_0);
        }
    }

}
