/*
 * Shows a group's members in a RecyclerView with a sticky-header decoration and a side index bar,
 * and lets the user filter them by nickname. Member records arrive through getGroupMembersList,
 * which turns them into ContactItemBean entries in mData. The adapter, the decoration and the
 * index bar all read from that list. getSecarchContent points all three at the filtered
 * mSearchData, and showtSourceDatas points them back at mData. Tapping a member opens
 * FindChatRecordsMemberActivity with that member's id and the current groupId, and loadDataSource
 * asks the presenter for data once one is set.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.im.GroupMemberBeam;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IContactListView;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.FindGroupMemberAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.FindChatRecordsMemberActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupListView extends LinearLayout implements IContactListView {
    public static final String TAG = GroupListView.class.getSimpleName();

    public RecyclerView mRv;
    public CustomLinearLayoutManager mManager;
    public FindGroupMemberAdapter mAdapter;
    public ContactPresenter presenter;
    /**
     * Full member list. The adapter and the decoration are built over this same list object in
     * init, so what is added here is what they show until a search swaps in mSearchData.
     */
    public List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Filtered results, cleared and refilled on each new query; empty when no nickname matches.
     */
    public List<ContactItemBean> mSearchData = new ArrayList<>();
    public SuspensionDecoration mDecoration;
    public ProgressBar mContactLoadingBar;

    public IndexBar mIndexBar;
    public TextView mTvSideBarHint;
    public String groupId;
    public boolean isGroupList = false;

    public int mRole=0;
    public List<GroupMemberBeam.MemberListBean> mGroupMembers;
    /**
     * Last query run by getSecarchContent. The same query again is ignored until
     * setCancelOldContent resets this to empty.
     */
    public String mSearchContent="";


    public TextView notFoundTip;
    public View emptyView;

    public GroupListView(Context context) {
        super(context);
        init();
    }


    public GroupListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Passes isGroupList to the adapter as it stands at this call, so setIsGroupList must be
     * called first for the adapter to see it.
     */
    public  void setPresenter(ContactPresenter presenter){
        this.presenter = presenter;
        if(mAdapter!=null){
            mAdapter.setPresenter(presenter);
            mAdapter.setIsGroupList(isGroupList);
        }
    }

    /**
     * 设置是否是群列表
     * @param isGroupList 是否是群列表
     */
    public void setIsGroupList(boolean isGroupList){
        this.isGroupList = isGroupList;
    }
    public GroupListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.find_group_member_list, this);
        mRv = findViewById(R.id.contact_member_list);
        notFoundTip = findViewById(R.id.not_found_tip);
        emptyView = findViewById(R.id.searchEmpty);
        mManager = new CustomLinearLayoutManager(getContext());
        mRv.setLayoutManager(mManager);
        mAdapter = new FindGroupMemberAdapter(getContext(), mData);

        mRv.setAdapter(mAdapter);
        // The decoration gets the same mData list as the adapter so headers line up with rows. It
        // is the only decoration added, which the search methods rely on when they remove index 0.
        mDecoration = new SuspensionDecoration(getContext(), mData);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration);

        mTvSideBarHint = findViewById(R.id.contact_tvSideBarHint);//HintTextView
        mIndexBar = findViewById(R.id.contact_indexBar);//IndexBar
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager


        mContactLoadingBar = findViewById(R.id.contact_loading_bar);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {

                Bundle bundle = new Bundle();
                bundle.putString("userId",contact.getId());
                // groupId is read when the row is tapped, so a setGroupId call made after init
                // still reaches the opened page.
                bundle.putString("groupId",groupId);
                getContext().startActivity(new Intent(getContext(), FindChatRecordsMemberActivity.class).putExtras(bundle));

                }
        });

    }

    public FindGroupMemberAdapter getAdapter() {
        return mAdapter;
    }

    public void setNotFoundTip(String content) {
        notFoundTip.setText(content);
    }

    @Override
    public void onDataSourceChanged(List<ContactItemBean> contacts) {
    }

    @Override
    public void onFriendApplicationChanged() {
        // Only the contact list redraws its first row here; every other source ignores the change.
        if (dataSourceType == DataSource.CONTACT_LIST) {
            mAdapter.notifyItemChanged(0);
        }
    }

    public static class DataSource {
        public static final int UNKNOWN = -1;
        public static final int FRIEND_LIST = 1;
        public static final int BLACK_LIST = 2;
        public static final int GROUP_LIST = 3;
        public static final int CONTACT_LIST = 4;
        public static final int GROUP_MEMBER_LIST = 5;
    }

    /**
     * Written by loadDataSource and read by onFriendApplicationChanged.
     */
    public int dataSourceType = DataSource.UNKNOWN;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void loadDataSource(int dataSource) {
        // The type is recorded before the presenter check, so it is kept even when no presenter is
        // set and nothing gets loaded.
        dataSourceType = dataSource;
        if (presenter == null) {
            return;
        }
        if(mAdapter!=null)
            mAdapter.setDataSourceType(dataSource);
        mContactLoadingBar.setVisibility(VISIBLE);
        // Member lists are loaded by groupId, so setGroupId must come before a GROUP_MEMBER_LIST
        // request. Every other type goes to the presenter's general loader.
        if(dataSource == DataSource.GROUP_MEMBER_LIST) {
            presenter.loadGroupMemberList(groupId);
        }else {
            presenter.loadDataSource(dataSource);
        }
    }




    public void setGroupId(String groupId){
        this.groupId=groupId;
    }

    /**
     * 获取群成员列表
     * @param memberListBeans 数据
     */
    public void getGroupMembersList(List<GroupMemberBeam.MemberListBean> memberListBeans) {
        // Keeps the raw list; null leaves mData as it was.
        mGroupMembers = memberListBeans;
        if (mGroupMembers == null){
            return;
        }
        // Each member becomes a ContactItemBean carrying avatar, company, department, position,
        // account as id, user name as nickname, and tag. Entries are appended after whatever mData
        // already holds.
        for (int i=0;i<mGroupMembers.size();i++){
            GroupMemberBeam.MemberListBean memberListBean = mGroupMembers.get(i);
            ContactItemBean contactListBean = new ContactItemBean();
            contactListBean.setAvatarUrl(memberListBean.getMemberAvatar());
            contactListBean.setCompanyName(memberListBean.getCompanyName());
            contactListBean.setDepartmentName(memberListBean.getDepartmentName());
            contactListBean.setPositionName(memberListBean.getPositionName());
            contactListBean.setId(memberListBean.getMemberAccount());
            contactListBean.setNickName(memberListBean.getMemberUserName());
            contactListBean.setTag(memberListBean.getTag());
            mData.add(contactListBean);
        }
        // The adapter is handed mData again, and the index bar is rebuilt from it and redrawn.
        if (mAdapter !=null){
            mAdapter.setDataSource(mData);
            mIndexBar.setSourceDatas(mData).invalidate();
        }
    }

    /**
     * 查询群当前登陆人员角色
     * @param i 角色
     */
    public void getGroupMemberRole(int i){
        mRole=i;
    }



    /**
     * 重置上次的搜索内容
     */
    public void setCancelOldContent(){
        mSearchContent = "";
    }
    /**
     * 群成员搜索接口
     * @param string 搜索的内容
     */
    public void getSecarchContent(String string) {
        // Null or empty queries do nothing; showing the full list again is done by
        // showtSourceDatas.
        if (TextUtils.isEmpty(string)){
            return;
        }

        //与上次搜索内容相同则不再搜索
         if (string.equals(mSearchContent)){
            return;
        }
        mSearchData.clear();
        mSearchContent=string;
        if (mData!=null){
            // Matching is a case-sensitive substring test on the nickname. With nicknames Anna,
            // Hannah and Bob, the query "nna" keeps Anna and Hannah.
            for (int i=0;i<mData.size();i++){
                ContactItemBean contactItemBean = mData.get(i);
                if (contactItemBean.getNickName().contains(mSearchContent)){
                    mSearchData.add(contactItemBean);
                }
            }
        }

        // When nothing matches, this shows emptyView and returns before the adapter, index bar and
        // decoration are touched.
        if (mSearchData.size()==0){
            emptyView.setVisibility(VISIBLE);
            return;
        }
        emptyView.setVisibility(GONE);
        mIndexBar.setSourceDatas(mSearchData);
        if (mAdapter !=null){
            mAdapter.setDataSource(mSearchData);
            mDecoration.setDatas(mSearchData);
            // Removing and re-adding the decoration at index 0 makes the list take it up again
            // with the new data. This relies on it being the only decoration, as set up in init.
            if (mRv!=null&&mRv.getItemDecorationCount()>0){
                mRv.removeItemDecorationAt(0);
                mRv.addItemDecoration(mDecoration);
            }
        }
    }

    /**
     * 取消搜索显示所有数据
     */
    public void showtSourceDatas() {
        // Restores mData everywhere the search replaced it and hides emptyView. mSearchContent is
        // left as is, so repeating the last query needs setCancelOldContent first.
        if (mAdapter !=null){
            mAdapter.setDataSource(mData);
            mDecoration.setDatas(mData);
            mIndexBar.setSourceDatas(mData).invalidate();
            if (mRv!=null&&mRv.getItemDecorationCount()>0){
                mRv.removeItemDecorationAt(0);
                mRv.addItemDecoration(mDecoration);
            }
            emptyView.setVisibility(GONE);
        }


    }


    /**
     * Callback for a row tap, given the row position and its contact.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }


}
