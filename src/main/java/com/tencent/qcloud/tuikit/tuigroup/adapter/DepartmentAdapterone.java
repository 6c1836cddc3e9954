/*
 * Binds expandable department sections. Each section holds a nested staff list. The expand state
 * and the select-all state are read from flags on each department bean, so they survive view
 * recycling. Tapping the arrow flips the expand flag and rebinds that row. Staff taps are passed
 * to setOnClick together with the department, its inner adapter and the tapped position. The
 * select-all text view is registered as a child click, so the host handles it in its
 * item-child-click listener.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.DepAndStaffAllBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.SetOnClick;

public class DepartmentAdapterone extends BaseQuickAdapter<DepAndStaffAllBean.DepListBean, BaseViewHolder> {

    /**
     * While this is null, taps on staff rows are ignored.
     */
    public SetOnClick setOnClick;

    public void setSetOnClick(SetOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    public DepartmentAdapterone( int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DepAndStaffAllBean.DepListBean item) {
        TextView tv_department_name = helper.getView(R.id.tv_department_name);
        ImageView image_close_dep = helper.getView(R.id.image_close_dep);
        RecyclerView recycler_person = helper.getView(R.id.recycler_person);
        TextView tv_select_all = helper.getView(R.id.tv_select_all);
        helper.addOnClickListener(R.id.tv_select_all);
        // The header shows the department name followed by the child count. For example, 3
        // children gives "Sales(3人)". getChild() must not be null here.
        tv_department_name.setText(item.getDepartmentName() + "(" + item.getChild().size() + "人)");

        if (item.isSelectDep()) {
            helper.setImageResource(R.id.image_close_dep, R.drawable.img_open_post);
            recycler_person.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.image_close_dep, R.drawable.img_close_post);
            recycler_person.setVisibility(View.GONE);
        }

        if (!item.isPersonSelectAll()){
            tv_select_all.setText("全部选择");
        }else {
            tv_select_all.setText("全部取消");
        }


        // The state is stored on the bean rather than the view. notifyItemChanged then runs
        // convert again, which redraws the icon and shows or hides the staff list. The position is
        // read at click time.
        image_close_dep.setOnClickListener(v->{
            if (!item.isSelectDep()) {
                item.setSelectDep(true);
            } else {
                item.setSelectDep(false);
            }
            notifyItemChanged(helper.getLayoutPosition());
        });

        // A new layout manager and a new CompanyStaffAdapter are built on every bind, including
        // the rebind after each toggle, and are refilled from item.getChild().
        recycler_person.setLayoutManager(new LinearLayoutManager(mContext));
        CompanyStaffAdapter companyStaffAdapter = new CompanyStaffAdapter(R.layout.adapter_company_staff);
        recycler_person.setAdapter(companyStaffAdapter);
        companyStaffAdapter.setNewData(item.getChild());
        // The position is an index into this department's child list, not into the outer
        // department list.
        companyStaffAdapter.setOnItemClickListener(( adapter, view, position) -> {
                    if (setOnClick!=null){
                        setOnClick.getadpChick(item,companyStaffAdapter,position);
                    }
        });

    }

}
