/*
 * RecyclerView adapter for member search results. Each row shows a display name (remark, then
 * nickname, then ID), an avatar, and position and company views chosen from the member's tag. Row
 * clicks are passed to a GroupListView.OnItemClickListener with the bound position and bean.
 * setDataSource replaces the whole list and refreshes every row. onViewRecycled stops the pending
 * avatar load so a reused row does not show an earlier member's picture.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupListView;

import java.util.ArrayList;
import java.util.List;

public class FindGroupMemberAdapter extends RecyclerView.Adapter<FindGroupMemberAdapter.ViewHolder> {

    /**
     * A null list counts as empty, because getItemCount returns 0 and no row is bound.
     */
    public List<ContactItemBean> mData;
    public Context mContext;
    public boolean isGroupList = false;
    public boolean isSingleSelectMode;
    public int mPreSelectedPosition;
    public int dataSourceType = -1;
    public int mRole = 0;
    public boolean isShowCheckBox = true;
    public ArrayList<String> alreadySelectedList;
    public ContactPresenter presenter;

    public FindGroupMemberAdapter(Context context, List<ContactItemBean> data) {
        mContext = context;
        mData = data;
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setIsGroupList(boolean isGroupList) {
        this.isGroupList = isGroupList;
    }

    public void setAlreadySelectedList(ArrayList<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
    }

    @NonNull
    @Override
    public FindGroupMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        FindGroupMemberAdapter.ViewHolder viewHolder =
                new FindGroupMemberAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_group_member_adapter_item, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final FindGroupMemberAdapter.ViewHolder holder, final int position) {
        final ContactItemBean contactBean = mData.get(position);
        // Example: with an empty remark and nickname "Wang", "Wang" is shown. With both empty, the
        // contact ID is used.
        if (!TextUtils.isEmpty(contactBean.getRemark())) {
            holder.memberName.setText(contactBean.getRemark());
        } else if (!TextUtils.isEmpty(contactBean.getNickName())) {
            holder.memberName.setText(contactBean.getNickName());
        } else {
            holder.memberName.setText(contactBean.getId());
        }
        // Tag 1 means internal and tag 2 means external. Any other tag leaves the position and
        // company views cleared.
        holder.groupMemberPosition.setText("");
        // Holders are recycled, so these views are reset on every bind. Without the reset, a row
        // whose tag is neither 1 nor 2 would keep the label and company of the previous member
        // bound to it.
        holder.groupMemberPosition.setBackgroundResource(0);
        holder.groupCompanyName.setVisibility(View.GONE);
        int tag = contactBean.getTag();
        if (tag == 1) {//内部
            // For internal members, the position tag is set only when both parts exist, and the
            // company line only when a company exists. Otherwise these views stay cleared.
            if (!TextUtils.isEmpty(contactBean.getDepartmentName()) && !TextUtils.isEmpty(contactBean.getPositionName())) {
                holder.groupMemberPosition.setText(contactBean.getDepartmentName() + "-" + contactBean.getPositionName());
                holder.groupMemberPosition.setBackgroundResource(R.drawable.bg_rectangle_f6f6f6_conner_9dp);
            }
            if (!TextUtils.isEmpty(contactBean.getCompanyName())) {
                holder.groupCompanyName.setVisibility(View.VISIBLE);
                holder.groupCompanyName.setText(contactBean.getCompanyName());
            }
        } else if (tag == 2) {//外部
            holder.groupMemberPosition.setText("外部");
            holder.groupMemberPosition.setBackgroundResource(R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5);
            holder.groupCompanyName.setVisibility(View.GONE);
        }
        // The click reports the position and bean captured at this bind. Nothing is reported while
        // no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position, contactBean);
                }
            }
        });
        GlideEngine.newLoadUserIcon(holder.memberIcon, contactBean.getAvatarUrl(), R.drawable.ic_group_member_normal_icon);

    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        if (null != holder) {
            // Clearing the Glide request stops an earlier, slower load from finishing into this
            // reused view. setImageResource(0) then empties it until the next bind loads the right
            // avatar.
            GlideEngine.clear(holder.memberIcon);
            holder.memberIcon.setImageResource(0);
        }
        super.onViewRecycled(holder);
    }

    private ContactItemBean getItem(int position) {
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setDataSource(List<ContactItemBean> data) {
        // The list is kept by reference, and notifyDataSetChanged rebinds every visible row.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(GroupListView.OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * While this is null, row clicks are ignored. It is read at click time, so it can be set after
     * binding.
     */
    public GroupListView.OnItemClickListener mOnClickListener;

    public void setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ShadeImageView memberIcon;
        public TextView memberName;
        public TextView groupMemberPosition;
        public TextView groupCompanyName;

        /**
         * The four views are looked up once per inflated row and reused on every later bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            memberIcon = (ShadeImageView) itemView.findViewById(R.id.group_member_icon);
            memberName = (TextView) itemView.findViewById(R.id.group_member_name);
            groupMemberPosition = (TextView) itemView.findViewById(R.id.group_member_position);
            groupCompanyName = (TextView) itemView.findViewById(R.id.group_member_company_name);
        }
    }
}
