/*
 * Shows departments, each with a nested list of its staff, so the user can pick people. Each
 * department row shows a select icon and an expand arrow, and builds a fresh child adapter over a
 * copy of its staff list. Tapping a staff row flips that person's flag on the shared bean,
 * recounts the selected staff and updates the department's selected flag and count. It then posts
 * string events on EventBus so other listeners can refresh. Clicks on the department's select icon
 * and arrow are only forwarded to whatever item-child click listener is set on this adapter.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.im.DepAndUserAllBean;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;

import cyretec.utils.ImageLoader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectStaffAdapter extends BaseQuickAdapter<DepAndUserAllBean.DepListBean, BaseViewHolder> {
    public String flag;
 public SelectStaffAdapter(String flag, int layout, @Nullable List<DepAndUserAllBean.DepListBean> data) {
     super(layout, data);
     this.flag = flag;
 }

    @Override
    public void convert(BaseViewHolder helper, final DepAndUserAllBean.DepListBean item) {
        //组织名称
        helper.setText(R.id.tvDepartmentName,item.getDepartmentName());
        //是否选中
        if(item.isSelectDep()){
            // Recheck that every child is still selected: start from the child count and subtract
            // one per selected child. For example, 3 children with 2 selected leaves 1, so the
            // flag is cleared and the normal icon shown. A department with no children keeps its
            // selected flag, since the count starts at 0.
            int selectCount = item.getChild().size();
            for (DepAndUserAllBean.DepListBean.ChildBean childBean:item.getChild()) {
                if(childBean.isSelectStaff()){
                    selectCount = selectCount - 1;
                }
            }
            if(selectCount == 0){
                item.setSelectDep(true);
                helper.setImageResource(R.id.iv_select,R.drawable.group_dep_select);
            }else {
                item.setSelectDep(false);
                helper.setImageResource(R.id.iv_select,R.drawable.group_dep_normal);
            }
        }else {
            helper.setImageResource(R.id.iv_select,R.drawable.group_dep_normal);
        }

        //是否展开
        if(!item.isAddDep()){
            helper.setImageResource(R.id.iv_up,R.drawable.group_dep_up);
            helper.setGone(R.id.childRecyclerView,false);
        }else {
            helper.setImageResource(R.id.iv_up,R.drawable.group_dep_down);
            helper.setGone(R.id.childRecyclerView,true);
        }
        //选中
        helper.addOnClickListener(R.id.iv_select);
        //点击展开更多
        helper.addOnClickListener(R.id.iv_up);

        //通讯录下级人员
        RecyclerView childRecycler=helper.getView(R.id.childRecyclerView);
        // A new layout manager and adapter are created on every bind. The copied list holds the
        // same bean objects, so flags changed through item.getChild() show up in the child rows,
        // and a child position indexes item.getChild() directly.
        childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<DepAndUserAllBean.DepListBean.ChildBean> childList=new ArrayList<>();
        childList.addAll(item.getChild());
        ChildStaffAdapter childStaffAdapter=new ChildStaffAdapter(R.layout.layout_staff_item,childList);
        childRecycler.setAdapter(childStaffAdapter);

        //子项选择
        childStaffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read and written on each click before use; the field holds the state after the
                // latest tap.
                selectChild = item.getChild().get(position).isSelectStaff();
                //状态取反
                selectChild = !selectChild;
                int selectCount = 0;
                int selectCountChild = 0;
                item.getChild().get(position).setSelectStaff(selectChild);
                // Redraws only the tapped row so its icon matches the new flag.
                adapter.notifyItemChanged(position);
                //获取选中的员工数
                if(!selectChild){
                    //取消选中组织架构
                    item.setSelectDep(false);
                    // Deselecting a person always clears the department flag and posts the NO
                    // event before counting the staff still selected.
                    EventBus.getDefault().post("IM_UPDATE_STAUT_SELECT_NO");
                    for (int i = 0; i < item.getChild().size(); i++) {
                        if(item.getChild().get(i).isSelectStaff()){
                            selectCountChild ++;
                        }
                    }
                }else {
                    // Count the selected staff; only when all are selected is the department
                    // marked and the YES event posted.
                    for (int i = 0; i < item.getChild().size(); i++) {
                        if(item.getChild().get(i).isSelectStaff()){
                            selectCount++;
                            selectCountChild ++;
                        }
                    }
                    if(selectCount == item.getChild().size()){
                        item.setSelectDep(true);
                        EventBus.getDefault().post("IM_UPDATE_STAUT_SELECT_YES");
                    }
                }
               // Both branches leave selectCountChild as the number of selected staff; for
               // example, 4 staff with 3 selected after the click stores 3.
               item.setSelectCount(selectCountChild);
                // Posted after every click, once the flags and the count are already updated.
                EventBus.getDefault().post("IM_UPDATE_DEP");
            }
        });
    }

    /**
     * Shared by the click handlers of every department row.
     */
    public boolean selectChild = false;
    /**
     *通讯录下级人员
     */
    public static class ChildStaffAdapter extends BaseQuickAdapter<DepAndUserAllBean.DepListBean.ChildBean, BaseViewHolder> {
        public ChildStaffAdapter(int layoutResId, @Nullable List<DepAndUserAllBean.DepListBean.ChildBean> data) {
            super(layoutResId, data);
        }

        /**
         * Group membership wins over the selection flag: members get a distinct icon and a
         * disabled row view, whatever isSelectStaff says.
         */
        @Override
        public void convert(BaseViewHolder helper, final DepAndUserAllBean.DepListBean.ChildBean item) {
            helper.setText(R.id.tvStaffName,item.getName());
                if(item.isGroupMember()){ //群成员
                    helper.itemView.setEnabled(false);
                    helper.setImageResource(R.id.iv_select_child,R.drawable.group_dep_select_enable);
                }else if(item.isSelectStaff()){
                    helper.itemView.setEnabled(true);
                    helper.setImageResource(R.id.iv_select_child,R.drawable.group_dep_select);
                }else{
                    helper.itemView.setEnabled(true);
                    helper.setImageResource(R.id.iv_select_child,R.drawable.group_dep_normal);
                }

                //头像
                if(!TextUtils.isEmpty(item.getHeadPic())){
                    // A non-empty head picture URL is loaded through GlideEngine; a null or empty
                    // one falls back to the default face drawable.
                    GlideEngine.loadImage(((ImageView) helper.getView(R.id.iv_icon)), item.getHeadPic());
                }else {
                    ImageLoader.load((ImageView) helper.getView(R.id.iv_icon), R.drawable.icon_default_face);
                }

                //职位名称
                helper.setText(R.id.tv_name,item.getPositionName());

        }
    }
}
