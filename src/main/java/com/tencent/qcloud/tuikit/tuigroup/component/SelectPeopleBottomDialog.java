/*
 * A bottom sheet dialog lists the people selected so far, lets the user drop them one at a time,
 * and confirms a group action. Views are bound in onCreate, so setData must be called only after
 * the dialog has been shown or created, because it uses the recycler view and the two text views.
 * Both a removed row and a confirmation are reported through the same callBackListener. In "add"
 * mode the confirm button reports at once; otherwise a second dialog asks for confirmation first.
 */
package com.tencent.qcloud.tuikit.tuigroup.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.im.DepAndStaffAllBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectPeopleDialogAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;
import com.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectPeopleBottomDialog extends Dialog implements View.OnClickListener {
    /**
     * 上下文
     */
    public Context context;
    public View mRootView;
    public RecyclerView mRecyclerView;
    public LinearLayout llClose;
    public TextView tv_title;
    public MediumBoldTextView tvCreateGroup;
    /**
     * Holds its own copy of the rows, so removing a row here does not change the list the caller
     * passed to setData.
     */
    public List<DepAndStaffAllBean.DepListBean.ChildBean> dataList = new ArrayList<>();
    public CallBackListener callBackListener;
    /**
     * Set only when setData receives "add"; a later call with another flag leaves an earlier "add"
     * (and the "添加" label) in place.
     */
    public String flag;

    public SelectPeopleBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
         this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_people_bottom, null);
        setContentView(mRootView);


        // The window is stretched to full width and pinned to the bottom edge, so the dialog
        // behaves as a bottom sheet.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);

        initListener(mRootView);

    }

    private void initListener(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        llClose = rootView.findViewById(R.id.llClose);
        tv_title = rootView.findViewById(R.id.tv_title);
        tvCreateGroup = rootView.findViewById(R.id.tvCreateGroup);
        tvCreateGroup.setOnClickListener(this);
        llClose.setOnClickListener(this);
    }

    /**
     * Replaces the rows and builds a fresh adapter on every call; the title shows the count, e.g.
     * three people give "已选3人" and removing one turns it into "已选2人".
     */
    public void setData(List<DepAndStaffAllBean.DepListBean.ChildBean> data, String flag) {
        if ("add".equals(flag)) {
            this.flag = flag;
            tvCreateGroup.setText("添加");
        }
        dataList.clear();
        dataList.addAll(data);

        SelectPeopleDialogAdapter selectPeopleDialogAdapter = new SelectPeopleDialogAdapter(R.layout.item_select_by_post, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(selectPeopleDialogAdapter);
        tv_title.setText("已选" + dataList.size() + "人");
        selectPeopleDialogAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Without a listener, taps on a row's child views do nothing and no row is removed.
            if (callBackListener != null) {
                // The item is read before it is removed so it can still be passed to the listener;
                // notifyDataSetChanged then redraws the whole list.
                DepAndStaffAllBean.DepListBean.ChildBean item = dataList.get(position);
                dataList.remove(item);
                selectPeopleDialogAdapter.notifyDataSetChanged();
                tv_title.setText("已选" + dataList.size() + "人");

                callBackListener.onSuccess(item);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The confirm button does nothing without a listener; with an empty list it only shows a
        // toast asking the user to choose members.
        if (view.getId() == R.id.tvCreateGroup) {
            if (callBackListener != null) {
                if (dataList.size() > 0) {
                    if ("add".equals(flag)) {
                        // The signal sent is a new bean whose only set field is type 1, passed
                        // through the same callback that reports removed rows.
                        DepAndStaffAllBean.DepListBean.ChildBean childBean = new DepAndStaffAllBean.DepListBean.ChildBean();
                        childBean.setType(1);
                        callBackListener.onSuccess(childBean);
                    } else {
                        showDialog();
                    }

                } else {
                    ToastUtil.toastShortMessage(context.getResources().getString(R.string.group_choose_member));
                }
            }
        } else if (view.getId() == R.id.llClose) {
            dismiss();
        }
    }

    public void setCallBackListener(CallBackListener<DepAndStaffAllBean.DepListBean.ChildBean> callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * The right button closes the prompt, sends the type-1 bean and then dismisses this sheet as
     * well; the left button closes only the prompt. The listener is not checked again here,
     * because this method is reached only after onClick saw a non-null listener.
     */
    private void showDialog() {
        new Dialog2Button.Builder(context)
                .setThemeId(R.style.noTitleDialog)
                .setCancel(false)
                .setBackCancel(false)
                .setTitleText("创建群聊")
                .setContentText("确定要创建群聊吗")
                .setLeftText("取消")
                .setRightText("确定")
                .setLeftTextColor(ContextCompat.getColor(context, R.color.color_0279FF))
                .setRightTextColor(ContextCompat.getColor(context, R.color.color_0279FF))
                .setOnClickLisener(new Dialog2Button.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();


                        DepAndStaffAllBean.DepListBean.ChildBean childBean = new DepAndStaffAllBean.DepListBean.ChildBean();
                        childBean.setType(1);
                        callBackListener.onSuccess(childBean);
                        dismiss();


                    }
                })
                .build()
                .show();
    }


}
