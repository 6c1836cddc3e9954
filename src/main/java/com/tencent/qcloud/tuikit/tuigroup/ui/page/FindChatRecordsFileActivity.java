/*
 * Lists a group's file messages from the local IM history, page by page, keeping only files sent
 * by current group members. The group ID comes from the "group_id" extra. The member list is
 * fetched first, and only its success starts the page-0 search, so matching always has members to
 * match against. Each result page updates totalPage from the total count, onLoadMoreRequested
 * stops once page reaches totalPage, and tapping a row opens the file.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.im.GroupMemberBeam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.FindFileChatRecordAdapter;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBeanUtil;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindChatRecordsFileActivity extends BaseLightActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    public TitleBarLayout mTitleBar;
    public RecyclerView rvChatRecord;
    public FindFileChatRecordAdapter adapter;
    public List<GroupMemberBeam.MemberListBean> mGroupMembers = new ArrayList<>();
    public List<MessageInfo> mMessageInfos = new ArrayList<>();
    /**
     * Zero-based page index; it is raised in onLoadMoreRequested and lowered again when a later
     * page fails.
     */
    public int page = 0;
    public List<Integer> messageTypeList = new ArrayList<>();
    public String groupId = "";
    public int pageSize = 20;
    /**
     * Recomputed from every successful result so that onLoadMoreRequested knows when to stop.
     */
    public int totalPage = 0;//总页数

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_chat_record_member);
        init();
    }

    private void init() {
        groupId = getIntent().getStringExtra("group_id");
        mTitleBar = findViewById(R.id.group_manage_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("文件", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rvChatRecord = findViewById(R.id.rvChatRecord);
        rvChatRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindFileChatRecordAdapter(R.layout.find_chat_record_file_adapter_item, mMessageInfos);
        rvChatRecord.setAdapter(adapter);


        // Load-more starts switched off here; onLoadMoreRequested is the path that requests later
        // pages.
        adapter.disableLoadMoreIfNotFullPage(rvChatRecord);
        adapter.setOnLoadMoreListener(this, rvChatRecord);
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo messageInfo = (MessageInfo) adapter.getData().get(position);
                // Opens the file from its local data path under the file element's name.
                FileUtil.openFile(messageInfo.getDataPath(), messageInfo.getTimMessage().getFileElem().getFileName());
            }
        });

        messageTypeList.add(6);

        // The first search is started from this call's success callback and not here.
        getGroupMembers();
    }


    /**
     * No keyword list is set, so the search is filtered only by messageTypeList and the group
     * conversation. Paging uses pageSize and the given index.
     */
    public void searchMessages(String conversationId, int index) {
        V2TIMMessageSearchParam v2TIMMessageSearchParam = new V2TIMMessageSearchParam();
        v2TIMMessageSearchParam.setPageSize(pageSize);
        v2TIMMessageSearchParam.setMessageTypeList(messageTypeList);
        v2TIMMessageSearchParam.setKeywordListMatchType(V2TIMMessageSearchParam.V2TIM_KEYWORD_LIST_MATCH_TYPE_AND);
        v2TIMMessageSearchParam.setPageIndex(index);

        if (!TextUtils.isEmpty(conversationId)) {
            v2TIMMessageSearchParam.setConversationID("group_" + conversationId);
        }
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                List<SearchMessageBean> searchMessageBeanList = SearchDataBeanUtil.convertSearchResultItems2SearchMessageBeans(v2TIMMessageSearchResult.getMessageSearchResultItems());

                int totalCount = v2TIMMessageSearchResult.getTotalCount();
                // This is ceiling division. For example, totalCount 45 gives 45 / 20 = 2 with
                // remainder 5, so there are 3 pages; 40 gives exactly 2, and 0 gives 0.
                totalPage = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;

                if (searchMessageBeanList != null && searchMessageBeanList.size() > 0) {
                    SearchMessageBean messageBean = searchMessageBeanList.get(0);
                    if (messageBean != null) {
                        List<MessageInfo> messageInfos = messageBean.getMessageInfoList();
                        matchingDatas(messageInfos);
                    }
                } else {
                    // The empty view appears only when the first page has no results; an empty
                    // later page leaves the list as it is.
                    if (page == 0) {
                        adapter.setEmptyView(R.layout.empty_group_chat_record, rvChatRecord);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showToast(s);
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
                // On page 0 the empty view is shown. On a later page the index steps back so that
                // a retry asks for the same page.
                if (page == 0) {
                    adapter.setEmptyView(R.layout.empty_group_chat_record, rvChatRecord);
                } else {
                    page -= 1;
                }
            }
        });
    }

    /**
     * A loading indicator is shown until the request ends either way. On failure no search runs at
     * all.
     */
    private void getGroupMembers() {
        _uiObject.showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("groupId", groupId);
        ApiWrapper.getGroupMembersList(this, maps).subscribe(new BaseSubscriber<GroupMemberBeam>() {
            @Override
            public void onSuccess(BaseModel<GroupMemberBeam> model) {
                _uiObject.hideLoading();
                if (model != null && model.getData() != null) {
                    mGroupMembers.addAll(model.getData().getMemberList());
                    searchMessages(groupId, page);
                }
            }

            @Override
            public void onFailure(Throwable e, int stateCode, String message, BaseModel<GroupMemberBeam> t) {
                _uiObject.hideLoading();
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * Only messages whose sender account matches a member are appended to mMessageInfos, with the
     * member's company, department and position copied onto them.
     */
    private void matchingDatas(List<MessageInfo> messageInfos) {
        if (mGroupMembers == null) {
            return;
        }

        if (messageInfos == null || messageInfos.size() == 0) {
            return;
        }


        // Messages form the outer loop and break ends it at the first matching member. Each
        // message is therefore added at most once and in result order.
        for (int j = 0; j < messageInfos.size(); j++) {
            MessageInfo messageBean = messageInfos.get(j);
            for (int i = 0; i < mGroupMembers.size(); i++) {
                GroupMemberBeam.MemberListBean listBean = mGroupMembers.get(i);
                String account = listBean.getMemberAccount();
                if (account.equals(messageBean.getFromUser())) {
                    messageBean.setCompanyName(listBean.getCompanyName());
                    messageBean.setDepartmentName(listBean.getDepartmentName());
                    messageBean.setPositionName(listBean.getPositionName());
                    mMessageInfos.add(messageBean);
                    break;
                }
            }
        }

        if (page == 0) {
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
            adapter.setNewData(messageInfos);
        } else {
            if (adapter != null) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd(false);
            }
        }
        // Whichever branch ran, the adapter ends up showing the accumulated matched list
        // mMessageInfos.
        if (adapter != null) {
            adapter.setNewData(mMessageInfos);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPage 3, requests raise page to 1 and 2 and both search. The next
        // request makes page 3, which is not below 3, so load-more ends instead.
        page += 1;
        if (page < totalPage) {
            searchMessages(groupId, page);
        } else {
            if (adapter != null) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        }
    }
}
