/*
 * Shows the groups the current IM user has joined as a tappable list, and opens a chat for the
 * tapped group. onCreate builds the title bar, the RecyclerView and an adapter bound to the shared
 * mList. onResume then calls loadDataSource, which empties mList and refills it from the IM SDK's
 * joined-group query. The adapter is created in onCreate before the first onResume, so the list is
 * fetched again every time the screen returns to the foreground. The adapter and the click handler
 * both read mList, so a tapped position maps straight to its bean.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.MyGroupListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListActivity extends BaseLightActivity {
    public static final String TAG = "MyGroupListActivity";

    public TitleBarLayout mTitleBar;
    public RecyclerView mRecyclerView;

    public ContactPresenter presenter;
    public MyGroupListAdapter myGroupListAdapter;

    /**
     * Backing list handed to the adapter in init. loadDataSource clears and refills this same
     * instance rather than replacing it, so adapter rows and click positions stay aligned.
     */
    public List<ContactItemBean> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_my_group_list_activity);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after init has run in onCreate, and this guard keeps
        // loadDataSource from touching a null adapter. On a normal start it is already set, so the
        // first resume performs the initial load.
        if (myGroupListAdapter != null) {
            mList.clear();
            loadDataSource();
        }
    }

    private void init() {
        mTitleBar = findViewById(R.id.group_list_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.group), ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myGroupListAdapter = new MyGroupListAdapter(R.layout.layout_my_group_list_item, mList);

        // The adapter shows this view whenever mList is empty: before the first result arrives,
        // after a failed query, or when the user has joined no groups.
        View notDataView = LayoutInflater.from(this).inflate(R.layout.layout_nodata_group, null, false);
        myGroupListAdapter.setEmptyView(notDataView);
        mRecyclerView.setAdapter(myGroupListAdapter);

        myGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the chat title by priority: the remark, then the nickname, then the group
                // ID. For example, a bean with ID "g1", an empty remark and nickname "Team" opens
                // a chat titled "Team".
                String showName = mList.get(position).getId();
                if (!TextUtils.isEmpty(mList.get(position).getRemark())) {
                    showName = mList.get(position).getRemark();
                } else if (!TextUtils.isEmpty(mList.get(position).getNickName())) {
                    showName = mList.get(position).getNickName();
                }
                ContactUtils.startChatActivity(mList.get(position).getId(), 2, showName,mList.get(position).getGroupType());
            }
        });
    }

    public void loadDataSource() {
        mList.clear();
        // The rows shown go with the list, so a reload that is slow or fails leaves no stale row to tap.
        myGroupListAdapter.notifyDataSetChanged();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure mList stays empty, so the empty view remains. The converted message
                // goes to the log while the raw desc is what the user sees in the toast.
                TUIContactLog.e(TAG, "getGroupList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                TUIContactLog.i(TAG, "getGroupList success: " + v2TIMGroupInfos.size());
                if (v2TIMGroupInfos.size() == 0) {
                    TUIContactLog.i(TAG, "getGroupList success but no data");
                }
                List<ContactItemBean> contactItemBeanList = new ArrayList<>();
                // Each V2TIMGroupInfo becomes one ContactItemBean, in the order the SDK returned
                // them. An empty result adds nothing and leaves the empty view showing.
                for (V2TIMGroupInfo info : v2TIMGroupInfos) {
                    ContactItemBean bean = new ContactItemBean();
                    contactItemBeanList.add(bean.covertTIMGroupBaseInfo(info));
                }
                mList.addAll(contactItemBeanList);
                // The adapter gets back the same mList instance it was built with, now holding the
                // appended beans, and its rows are refreshed from it.
                myGroupListAdapter.setNewData(mList);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
