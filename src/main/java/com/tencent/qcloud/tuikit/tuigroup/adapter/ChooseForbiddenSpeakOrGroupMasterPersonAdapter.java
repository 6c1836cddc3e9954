/*
 * Binds group members for picking muted members or admins. Each row has an avatar, an optional
 * letter header, a mute switch and a checkbox, plus either an external-member tag (tag 2) or
 * department, position and company (tag 1). The constructor flags decide which of the two controls
 * are shown. Row clicks and switch changes update selectMemberList or the item's mute flag and
 * report to OnSwitchChangeListener. Selected accounts live in selectMemberList, which the caller
 * may supply and the adapter edits in place; managementCount plus its size is capped at 11 when
 * checking new members.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.pojo.im.GroupMemberBeam.MemberListBean;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择禁言或群主人员的适配器
 */
public class ChooseForbiddenSpeakOrGroupMasterPersonAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {


    // 两种模式
    // 1.点击单个条目就可以勾选
    // 2.点中chebox或条目才可以勾选

    // 是否显示switchbutton
    public final boolean showSwitchBtn;
    // 是否显示checkbox
    public final boolean showCheckBtn;
    // item回调
    public OnSwitchChangeListener onSwitchChangeListener;
    // 勾选的集合
    public ArrayList<String> selectMemberList = new ArrayList<>();

    /**
     * Number of owner and admin seats already taken; the click handler adds it to the selection
     * size to enforce the limit of 11.
     */
    public int managementCount;

    /**
     * 点击回调接口
     */
    public interface OnSwitchChangeListener {
        /**
         * Called after the row's mute flag has been updated from the switch.
         */
        void onSwitchChange(boolean isChecked, MemberListBean childBean);
        /**
         * Called on a row click only when neither the checkbox nor the switch is shown.
         */
        void onItemClick(MemberListBean childBean);
        /**
         * Called after a row click toggles the checkbox and updates selectMemberList.
         */
        void onCheckBoxChange(boolean checked,MemberListBean childBean);
    }

    public void setSelectMemberList(ArrayList<String> selectMemberList) {
        // Replaces the selection. Rows bound later read it, and the click handler adds and removes
        // accounts in this same list object.
        this.selectMemberList = selectMemberList;
    }

    public ChooseForbiddenSpeakOrGroupMasterPersonAdapter(int layoutResId, List<MemberListBean> data, boolean showSwitchBtn, boolean showCheckBtn) {
        super(layoutResId, data);

        this.showCheckBtn = showCheckBtn;
        this.showSwitchBtn = showSwitchBtn;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListBean item) {
        // Holders are never recycled, so the listeners and view state set below stay tied to this
        // item.
        helper.setIsRecyclable(false);
        RoundAngleImageView image_head = helper.getView(R.id.image_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name1 = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_name1);
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_gs = helper.getView(R.id.tv_gs);
        TextView tvTag = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_tag);
        // Tag 2 shows the orange tag and the alternate name view; tag 1 shows name,
        // department-position and company. Other tag values leave visibility unchanged.
        if (item.getTag() == 2) {
            tv_position.setVisibility(View.GONE);
            tv_gs.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            tv_name1.setVisibility(View.VISIBLE);
            tvTag.setBackgroundResource(com.tencent.qcloud.tuikit.tuigroup.R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5);
            tv_name1.setText(item.getMemberUserName());
            tvTag.setText("外部");
        } else if (item.getTag() == 1) {
            tvTag.setVisibility(View.GONE);
            tv_position.setVisibility(View.VISIBLE);
            tv_gs.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name1.setVisibility(View.GONE);
            tv_position.setText(item.getDepartmentName() + "-" + item.getPositionName());
            tv_gs.setText(item.getCompanyName());
            tv_name.setText(item.getMemberUserName());
        }
        GlideEngine.loadUserIcon(image_head, item.getMemberAvatar(), 9);

        List<MemberListBean> data = getData();
        // For letters other than 32, the header shows on the first row or where the letter differs
        // from the previous row's. For letters A, A, B it appears on rows 0 and 2.
        if (item.getLetter() != 32) {
            helper.setGone(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_letter, helper.getLayoutPosition() == 0 ||
                    data.get(helper.getLayoutPosition() - 1).getLetter() != item.getLetter());
            helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_letter, item.getLetter() + "");
        }
        // Listeners are cleared before the switch and checkbox state is restored, so
        // setCheckedImmediately does not fire a callback from an earlier bind.
        helper.itemView.setOnClickListener(null);
        helper.setOnCheckedChangeListener(com.tencent.qcloud.tuikit.tuigroup.R.id.group_member_switch,null);

        SwitchButton switchButtonView = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.group_member_switch);
            switchButtonView.setCheckedImmediately(item.isSwitchForbiddenSpeak());

        CheckBox checkBox = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.group_member_check_box);
        // 如果不是普通成员
        if (!TextUtils.equals(item.getRole(), "Member")) {
            checkBox.setChecked(true);
            // 非普通成员不能勾选
            checkBox.setEnabled(false);
        } else {
            // 根据是否已选中设置勾选状态
            if (selectMemberList.contains(item.getMemberAccount())) {
                checkBox.setChecked(true);
                checkBox.setEnabled(true);
            } else {
                checkBox.setChecked(false);
                checkBox.setEnabled(true);
            }
        }
        switchButtonView.setVisibility(showSwitchBtn ? View.VISIBLE : View.GONE);
        // Checkbox visibility follows showCheckBtn; setGone shows it when the flag is true.
        helper.setGone(com.tencent.qcloud.tuikit.tuigroup.R.id.group_member_check_box, showCheckBtn);

        // 设置列表点击事件
        helper.itemView.setOnClickListener(e -> {
            // 既不显示checkbox 也不显示switchButton 时回调条目点击
            if (!showCheckBtn && !showSwitchBtn) {
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onItemClick(item);
                }
            }
            // 点击单个选框 点哪里都可以
            else if (!showSwitchBtn && TextUtils.equals(item.getRole(), "Member")) {

                // 群主 群管理 以及选中的用户最多11位 已满时未选中的不能再勾选
                if (managementCount + selectMemberList.size() >= 11 && !checkBox.isChecked()) {
                    // With managementCount 3 and 8 accounts selected the sum is 11, so checking a
                    // ninth member is refused here, while unchecking a selected row still goes
                    // through.
                    ToastUtil.toastShortMessage("群主+管理员个数最多11位");
                    return;
                }
                // The checkbox is toggled in code, and then the account is added to or removed
                // from selectMemberList to match. Non-Member rows, and every row while the switch
                // is shown, skip this branch.
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    selectMemberList.add(item.getMemberAccount());
                } else {
                    selectMemberList.remove(item.getMemberAccount());
                }
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onCheckBoxChange(checkBox.isChecked(),item);
                }
            }
        });

        // 切换开关时更新状态并回调
        switchButtonView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The item's mute flag is written only when a listener is set, just before the change
            // is reported.
            if (onSwitchChangeListener != null) {
                item.setSwitchForbiddenSpeak(isChecked);
                onSwitchChangeListener.onSwitchChange(isChecked, item);
            }
        });


    }

    /**
     * 给适配器设置选中或取消的回调
     */
    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    /**
     * 给适配器移除选中或取消的回调
     */
    public void removeOnSwitchChangeListener() {
        // After this, row clicks still update the checkbox and selectMemberList, but nothing is
        // reported.
        onSwitchChangeListener = null;
    }

    public void setManagementCount(int managementCount) {
        // Read on every row click, so a new value applies to the next click without rebinding.
        this.managementCount = managementCount;
    }
}
