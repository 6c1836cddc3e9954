/*
 * Shows the chosen staff grouped by department, for a summary list. Each department row builds a
 * nested adapter whose rows stay visible only for staff flagged as selected. Tapping a row's
 * delete view clears that person's flag and the department's flag on the shared beans. It then
 * posts IM_UPDATE_DEP and IM_UPDATE_BOTTOM on EventBus so listeners holding the same beans can
 * refresh.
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

public class SelectStaffBottpmShowAdapter extends BaseQuickAdapter<DepAndUserAllBean.DepListBean, BaseViewHolder> {
    public SelectStaffBottpmShowAdapter(int layout, @Nullable List<DepAndUserAllBean.DepListBean> data) {
        super(layout, data);
        // Stores the constructor argument as given, so mList is null when null was passed.
        mList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, final DepAndUserAllBean.DepListBean item) {
        //组织名称
        helper.setText(R.id.tv_dep_name,item.getDepartmentName());

        //通讯录下级人员
        RecyclerView childRecycler=helper.getView(R.id.childRecyclerView);
        childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<DepAndUserAllBean.DepListBean.ChildBean> childList=new ArrayList<>();
        childList.addAll(item.getChild());
        // The copy keeps the order of item.getChild(), so a click position in this adapter indexes
        // the bean list directly.
        ChildStaffAdapter childStaffAdapter=new ChildStaffAdapter(R.layout.dialogfragment_select_staff_item,childList);
        childRecycler.setAdapter(childStaffAdapter);

        //子项删除
        childStaffAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing anyone means the department can no longer have all staff selected, so
                // its flag is cleared too. notifyDataSetChanged then rebinds the rows so the
                // removed person's row collapses.
                if (view.getId() == R.id.tv_delete) {
                    item.setSelectDep(false);
                    item.getChild().get(position).setSelectStaff(false);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post("IM_UPDATE_DEP");
                    EventBus.getDefault().post("IM_UPDATE_BOTTOM");
                }
            }
        });
    }

    public List<DepAndUserAllBean.DepListBean> mList ;
    public boolean selectChild = true;
    public int count  = 0;
    /**
     *通讯录下级人员
     */
    public static class ChildStaffAdapter extends BaseQuickAdapter<DepAndUserAllBean.DepListBean.ChildBean, BaseViewHolder> {
        public ChildStaffAdapter(int layoutResId, @Nullable List<DepAndUserAllBean.DepListBean.ChildBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, final DepAndUserAllBean.DepListBean.ChildBean item) {
            // The list holds every child, but unselected staff are GONE and take no space.
            helper.setGone(R.id.rl_child,item.isSelectStaff());
            helper.setText(R.id.tv_nick_name,item.getName());
            //头像
            if(!TextUtils.isEmpty(item.getHeadPic())){
                GlideEngine.loadImage(((ImageView) helper.getView(R.id.iv_icon)), item.getHeadPic());
            }else {
                ImageLoader.load((ImageView) helper.getView(R.id.iv_icon), R.drawable.icon_default_face);
            }
            //职位名称
            helper.setText(R.id.tv_name,item.getPositionName());
            //删除
            helper.addOnClickListener(R.id.tv_delete);

        }
    }
}
