/*
 * Shows the messages one member sent in a group chat, using a paged local message search. The
 * search covers text, file, video and image messages and adds the member's company, department and
 * position to each. The group member list is fetched from a backend API first, and only then does
 * the first search (page 0) run. Each result page goes through matchingDatas. That method copies
 * member details onto messages whose sender matches a member account, and collects image and video
 * beans into mDataSource for the media viewer. Paging uses the adapter's load-more callback. The
 * field page and totalPage (computed from each result's total count) decide whether another search
 * is made or load-more is ended.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.im.GroupMemberBeam;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.FindMemberChatRecordAdapter;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBeanUtil;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindChatRecordsMemberActivity extends BaseLightActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    public TitleBarLayout mTitleBar;
    public RecyclerView rvChatRecord;
    public FindMemberChatRecordAdapter adapter;
    /**
     * Filled once by getGroupMembers, before any search runs; matchingDatas reads it to look up
     * each sender.
     */
    public List<GroupMemberBeam.MemberListBean> mGroupMembers = new ArrayList<>();
    public List<MessageInfo> mMessageInfos = new ArrayList<>();
    /**
     * Image and video beans from every loaded page. They are never cleared, so the viewer receives
     * all media loaded so far.
     */
    public List<TUIMessageBean> mDataSource = new ArrayList<>();
    public ArrayList<String> mImages = new ArrayList<>();
    /**
     * The index of the page last requested. onLoadMoreRequested increments it, and onError rolls
     * it back when a search fails.
     */
    public int page = 0;
    public String mSearchContent = "";
    /**
     * Holds only the userId from the intent, so results are limited to that member's messages.
     */
    public final List<String> sendUserId = new ArrayList<>();
    public List<Integer> messageTypeList = new ArrayList<>();
    public String groupId = "";
    public String userId = "";
    public int pageSize = 20;
    /**
     * The number of pages the total count needs, recomputed on every successful search. It stays 0
     * until the first result arrives.
     */
    public int totalPage = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_chat_record_member);
        init();
    }

    private void init() {
        groupId = getIntent().getStringExtra("groupId");
        userId = getIntent().getStringExtra("userId");
        mTitleBar = findViewById(R.id.group_manage_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("群成员", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvChatRecord = (RecyclerView) findViewById(R.id.rvChatRecord);
        rvChatRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindMemberChatRecordAdapter(this, R.layout.find_chat_record_member_adapter_item, mMessageInfos);
        rvChatRecord.setAdapter(adapter);

        // Load-more is wired to this activity, which implements the adapter's load-more listener
        // interface.
        adapter.disableLoadMoreIfNotFullPage(rvChatRecord);
        adapter.setOnLoadMoreListener(this, rvChatRecord);
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens according to its element type; other element types do nothing on
                // click.
                MessageInfo bean = (MessageInfo) adapter.getData().get(position);
                switch (bean.getElemType()) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        chatInfo.setLocateMessage(bean);
                        chatInfo.setGroupType(String.valueOf(2));
                        // The chat title prefers the friend remark, then the nickname, and falls
                        // back to the user id.
                        String chatName = bean.getUserId();
                        if (!TextUtils.isEmpty(bean.getFriendRemark())) {
                            chatName = bean.getFriendRemark();
                        } else if (!TextUtils.isEmpty(bean.getNickName())) {
                            chatName = bean.getNickName();
                        }
                        chatInfo.setChatName(chatName);
                        chatInfo.setId(bean.getGroupId());
                        TUISearchUtils.startChatActivity(chatInfo);
                        break;
                    // Opens the media viewer on this image, passing every loaded image and video
                    // so the viewer can page through them.
                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                        ImageMessageBean imageMessageBean = new ImageMessageBean();
                        imageMessageBean.setV2TIMMessage(bean.getTimMessage());
                        imageMessageBean.setDataPath(imageMessageBean.getPath());
                        imageMessageBean.setImageElem(bean.getTimMessage().getImageElem());
                        Intent intent1 = new Intent(FindChatRecordsMemberActivity.this, ImageVideoScanActivity.class);
                        intent1.putExtra("open_messages_scan_forward", (Serializable) mDataSource);
                        intent1.putExtra("open_message_scan", imageMessageBean);
                        intent1.putExtra("forward_mode", true);
                        startActivity(intent1);
                        break;
                    // Files open from their local data path, using the file name from the
                    // message's file element.
                    case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                        FileUtil.openFile(bean.getDataPath(), bean.getTimMessage().getFileElem().getFileName());
                        break;
                    // The data URI and the message are set only when present; the bean passes the
                    // same media list to the viewer as images do.
                    case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                        VideoMessageBean videoMessageBean = new VideoMessageBean();
                        videoMessageBean.setDataPath(bean.getDataPath());
                        if (bean.getDataUri() != null) {
                            videoMessageBean.setDataUri(Uri.parse(bean.getDataUri()));
                        }
                        if (bean.getTimMessage() != null) {
                            videoMessageBean.setV2TIMMessage(bean.getTimMessage());
                        }
                        Intent intent = new Intent(FindChatRecordsMemberActivity.this, ImageVideoScanActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("open_messages_scan_forward", (Serializable) mDataSource);
                        intent.putExtra("open_message_scan", videoMessageBean);
                        intent.putExtra("forward_mode", true);
                        startActivity(intent);
                        break;
                }
            }
        });


        // userId must be read from the intent before this line, or the sender filter would hold an
        // empty value.
        sendUserId.add(userId);

        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        // Searching starts only from the member-list callback. If the member request fails or
        // returns no data, no search is made and the list stays empty.
        getGroupMembers();
    }

    public void searchMessages(String groupId, final int index) {
        V2TIMMessageSearchParam v2TIMMessageSearchParam = new V2TIMMessageSearchParam();
        v2TIMMessageSearchParam.setPageSize(pageSize);
        v2TIMMessageSearchParam.setSenderUserIDList(sendUserId);
        v2TIMMessageSearchParam.setMessageTypeList(messageTypeList);
        v2TIMMessageSearchParam.setKeywordListMatchType(1);
        v2TIMMessageSearchParam.setPageIndex(index);
        if (!TextUtils.isEmpty(groupId)) {
            v2TIMMessageSearchParam.setConversationID("group_" + groupId);
        }
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                List<SearchMessageBean> searchMessageBeanList = SearchDataBeanUtil.convertSearchResultItems2SearchMessageBeans(v2TIMMessageSearchResult.getMessageSearchResultItems());
                // totalPage is the total count divided by pageSize, rounded up. For example, 45
                // hits with a page size of 20 give 45/20 = 2 with a remainder, so 3 pages; 40 hits
                // give exactly 2; and 0 hits give 0.
                int totalCount = v2TIMMessageSearchResult.getTotalCount();
                if (totalCount % pageSize == 0) {
                    totalPage = totalCount / pageSize;
                } else {
                    totalPage = (totalCount / pageSize) + 1;
                }
                if (searchMessageBeanList != null && searchMessageBeanList.size() > 0) {
                    SearchMessageBean messageBean = searchMessageBeanList.get(0);
                    if (messageBean != null) {
                        List<MessageInfo> messageInfos = messageBean.getMessageInfoList();
                        matchingDatas(messageInfos);
                    }
                } else {
                    // The empty view is shown only while no further page has been requested. An
                    // empty later page leaves the list as it is.
                    if (page == 0) {
                        adapter.setEmptyView(R.layout.empty_group_chat_record, rvChatRecord);
                    }
                }
            }

            // A failed search marks the load-more footer as failed, so the same page can be retried.
            @Override
            public void onError(int code, String desc) {
                // The page counter rolls back so the next load-more request increments it to the
                // same index. For example, a failed page 2 sets page to 1, and the retry asks for
                // page 2 again.
                if (index > 0) {
                    page = index - 1;
                }
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
                ToastUtils.show(desc);
            }
        });
    }

    private void getGroupMembers() {
        _uiObject.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        ApiWrapper.getGroupMembersList(this, map).subscribe(new BaseSubscriber<GroupMemberBeam>() {
            @Override
            public void onSuccess(BaseModel<GroupMemberBeam> groupChatInfo) {
                _uiObject.hideLoading();
                // A null body or missing data ends here with no search, so the screen stays
                // without results.
                if (groupChatInfo == null || groupChatInfo.getData() == null) {
                    return;
                } else {
                    // Members are appended and never cleared, so each call adds to the list.
                    mGroupMembers.addAll(groupChatInfo.getData().getMemberList());
                    searchMessages(groupId, page);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<GroupMemberBeam> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void matchingDatas(List<MessageInfo> messageInfos) {
        if (mGroupMembers == null) {
            return;
        }
        if (messageInfos == null || messageInfos.size() == 0) {
            return;
        } else {
            // The outer loop runs over members, so mMessageInfos and mDataSource follow
            // member-list order first and message order second. For example, members [M1, M2] and
            // messages [x from M2, y from M1] give [y, x].
            for (int i = 0; i < mGroupMembers.size(); i++) {
                GroupMemberBeam.MemberListBean member = mGroupMembers.get(i);
                String account = member.getMemberAccount();
                for (int j = 0; j < messageInfos.size(); j++) {
                    MessageInfo messageBean = messageInfos.get(j);
                    // A match is the sender id equal to the member account. A message whose sender
                    // is in no member record gets no company, department or position and is not
                    // collected.
                    if (account.equals(messageBean.getFromUser())) {
                        messageBean.setCompanyName(member.getCompanyName());
                        messageBean.setDepartmentName(member.getDepartmentName());
                        messageBean.setPositionName(member.getPositionName());

                        // Only matched messages gather here; the adapter is fed the full page list
                        // further down.
                        mMessageInfos.add(messageBean);

                        // Video beans carry the data URI when one exists; image beans carry only
                        // the message and path. Both use the message's user id as their id.
                        if (messageBean.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                            VideoMessageBean videoMessageBean = new VideoMessageBean();
                            videoMessageBean.setId(messageBean.getUserId());
                            videoMessageBean.setV2TIMMessage(messageBean.getTimMessage());
                            videoMessageBean.setDataPath(messageBean.getDataPath());
                            if (messageBean.getDataUri() != null) {
                                videoMessageBean.setDataUri(Uri.parse(messageBean.getDataUri()));
                            }
                            mDataSource.add(videoMessageBean);
                        } else if (messageBean.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                            ImageMessageBean imageMessageBean = new ImageMessageBean();
                            imageMessageBean.setId(messageBean.getUserId());
                            imageMessageBean.setV2TIMMessage(messageBean.getTimMessage());
                            imageMessageBean.setDataPath(messageBean.getDataPath());
                            mDataSource.add(imageMessageBean);
                        }

                    }
                }

            }
            // 如果是第一页
            if (page == 0) {
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                // The first page replaces the adapter data with the page list as returned, so
                // unmatched messages are shown too, just without member details.
                adapter.setNewData(messageInfos);
            } else {
                if (adapter != null) {
                    adapter.loadMoreComplete();
                    // With totalPage 3, loading page 2 gives 2 + 1 >= 3, so load-more is ended
                    // here while this last page is still appended.
                    if (page + 1 >= totalPage) {
                        adapter.loadMoreEnd(false);
                    }
                    adapter.addData(messageInfos);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the check. With totalPage 1, the first request makes page 1,
        // which is not below 1, so load-more ends without a search.
        page++;
        if (page < totalPage) {
            searchMessages(groupId, page);
        } else {
            // No page remains, so the pending load-more is completed and the end state is shown
            // instead of a search.
            if (adapter != null) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        }
    }
}
