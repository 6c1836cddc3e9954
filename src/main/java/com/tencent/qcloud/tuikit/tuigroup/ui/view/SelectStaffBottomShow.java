/*
 * Bottom dialog that lists the staff marked selected, grouped by department, with a running total
 * in the title. initData reads a DepAndUserAllBean and a company name from the fragment arguments.
 * From every child that is selected and not already a group member, it builds depListBeans, the
 * list the adapter shows. While it is registered on EventBus, the dialog reacts to string codes:
 * IM_UPDATE_DEP rebuilds the list and the total from mList, while IM_UPDATE_BOTTOM only refreshes
 * the title. It registers in onCreateView and unregisters in onDestroy.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.im.DepAndUserAllBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectStaffBottpmShowAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectStaffBottomShow extends DialogFragment {

    public TextView tv_title;
    public TextView tv_companyName;
    public RecyclerView mRecyclerView;
    public ImageView iv_down;
    /**
     * Total of selected staff who are not yet group members; counted again from zero in initData
     * and on IM_UPDATE_DEP.
     */
    public int selectCountALl = 0;
    public SelectStaffBottpmShowAdapter departmentAdapter;
    /**
     * Adapter's backing list: one new department bean for each department with at least one
     * counted child, holding only those children.
     */
    public List<DepAndUserAllBean.DepListBean> depListBeans = new ArrayList<>();
    public onSelectDataListener listener;
    public DepAndUserAllBean allbean;
    public ArrayList<DepAndUserAllBean.DepListBean> mList1 = new ArrayList<>();
    /**
     * Departments taken from the arguments and copied into a new list; the recount on
     * IM_UPDATE_DEP reads their current flags.
     */
    public ArrayList<DepAndUserAllBean.DepListBean> mList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A Fragment's own onCreateView gives no view unless a layout was supplied to it, so in
        // that case the dialog layout is inflated here.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.dialogfragment_select_staff, container);
        }

        // initView must run first, because initData writes to the title views and notifies the
        // adapter that initView creates.
        initView(inflate);
        initData();
        initListener();

        return inflate;
    }

    private void initListener() {
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, after its window exists, so the window can be anchored
        // to the bottom and stretched to full width.
        Window win = getDialog().getWindow();
        // 一定要设置Background，如果不设置，window属性设置无效
        win.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = win.getAttributes();

        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.gravity = Gravity.BOTTOM;
        params.width  = ViewGroup.LayoutParams.MATCH_PARENT;

        win.setAttributes(params);
    }

    private void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_companyName = view.findViewById(R.id.tv_company_name);
        iv_down = (ImageView) view.findViewById(R.id.iv);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        departmentAdapter = new SelectStaffBottpmShowAdapter(R.layout.dialogfragment_select_dep_item, depListBeans);
        mRecyclerView.setAdapter(departmentAdapter);
    }

    private void initData() {
        depListBeans.clear();
        selectCountALl=0;
        Bundle arguments = getArguments();
         // Arguments must hold a serialized DepAndUserAllBean under "list" and a company name
         // under "companyName".
         allbean = (DepAndUserAllBean) arguments.getSerializable("list");
         String companyName = arguments.getString("companyName");

        mList = new ArrayList<>();
        mList.addAll(allbean.getDepList());


        // Each department gets a fresh bean and child list, and the same filter applies whether or
        // not it is marked selected. Example: children A (selected), B (selected, already a
        // member) and C (unselected) yield one bean holding only A, and add 1 to the total.
        for (DepAndUserAllBean.DepListBean item : mList) {

            DepAndUserAllBean.DepListBean departmentNameListBean = new DepAndUserAllBean.DepListBean();
            List<DepAndUserAllBean.DepListBean.ChildBean> items = new ArrayList<>();
            int selectCount=0;
            if (item.isSelectDep()) {
                for (DepAndUserAllBean.DepListBean.ChildBean bean : item.getChild()) {
                    if (bean.isSelectStaff() && !bean.isGroupMember()) {
                        selectCount++;
                        items.add(bean);
                        selectCountALl++;
                    }

                }
                // Departments with no counted child are left out of the dialog.
                if (selectCount>0) {
                    departmentNameListBean.setDepartmentName( item.getDepartmentName()) ;
                    departmentNameListBean.setChild(items);
                    depListBeans.add(departmentNameListBean);
                }

            }else{
                for (DepAndUserAllBean.DepListBean.ChildBean bean : item.getChild()) {
                    if (bean.isSelectStaff() && !bean.isGroupMember()) {
                        selectCount++;
                        items.add(bean);
                        selectCountALl++;
                    }

                }
                if (selectCount>0) {
                    departmentNameListBean.setDepartmentName( item.getDepartmentName()) ;
                    departmentNameListBean.setChild(items);
                    depListBeans.add(departmentNameListBean);
                }
            }
        }
        tv_companyName.setText(companyName);
        tv_title.setText("已选"+selectCountALl+"人");
        departmentAdapter.notifyDataSetChanged();
    }

    public SelectStaffBottomShow.onSelectDataListener getListener() {
        return listener;
    }

    public void setListener(SelectStaffBottomShow.onSelectDataListener listener) {
        this.listener = listener;
    }

    //员工选中取消更新选中员工总数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String code) {
        switch (code) {
            // Only the title is rewritten, from selectCountALl as it stands; nothing is recounted.
            case "IM_UPDATE_BOTTOM":
                tv_title.setText("已选" + selectCountALl + "人");
                break;

            case "IM_UPDATE_DEP":
                //更新底部列表
                depListBeans.clear();
                selectCountALl=0;
                for (DepAndUserAllBean.DepListBean item : mList) {
                    DepAndUserAllBean.DepListBean departmentNameListBean = new DepAndUserAllBean.DepListBean();
                    int selectCount = 0;
                    List<DepAndUserAllBean.DepListBean.ChildBean> items = new ArrayList<>();
                    if (item.isSelectDep()) {
                        for (DepAndUserAllBean.DepListBean.ChildBean bean : item.getChild()) {
                            if (bean.isSelectStaff() && !bean.isGroupMember() ) {
                                selectCount++;
                                items.add(bean);
                                selectCountALl++;
                            }
                        }
                        if (selectCount > 0) {
                            departmentNameListBean.setDepartmentName(item.getDepartmentName());
                            departmentNameListBean.setChild(items);
                            depListBeans.add(departmentNameListBean);
                        }

                    } else {
                        for (DepAndUserAllBean.DepListBean.ChildBean bean : item.getChild()) {
                            if (bean.isSelectStaff() && !bean.isGroupMember()) {
                                selectCount++;
                                items.add(bean);
                                selectCountALl++;
                            }
                        }
                        if (selectCount > 0) {
                            departmentNameListBean.setDepartmentName(item.getDepartmentName());
                            departmentNameListBean.setChild(items);
                            depListBeans.add(departmentNameListBean);
                        }
                    }
                }
                tv_title.setText("已选" + selectCountALl + "人");
                departmentAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback taking a company name and a department name; this class only stores it through
     * setListener.
     */
    public interface onSelectDataListener {
        void dataListener(String compantName, String depName);
    }
}
