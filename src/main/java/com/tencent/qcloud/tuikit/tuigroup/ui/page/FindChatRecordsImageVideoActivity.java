/*
 * Lists a group's image and video messages, grouped under date headings. Each page of 20 comes
 * from a local message search on the group conversation, limited to the image and video element
 * types. The search is made once at start-up, and again on each pull-to-refresh with the next page
 * index. matchingDatas sorts the returned messages into buckets in maps, labelled this week, this
 * month or the calendar date. It then rebuilds mMessageInfos from those buckets and hands it to
 * the adapter. maps is never cleared, so each page's messages join the buckets built by earlier
 * pages.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.FindImgVideoChatRecordAdapter;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfoMult;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBeanUtil;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean;

import cyretec.utils.TimeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FindChatRecordsImageVideoActivity extends BaseLightActivity {
    public TitleBarLayout mTitleBar;
    public RecyclerView rvChatRecord;
    public FindImgVideoChatRecordAdapter adapter;
    /**
     * The same list is passed to the adapter's constructor, and matchingDatas clears and refills
     * it for every page that returns results.
     */
    public List<MessageInfoMult> mMessageInfos = new ArrayList<>();
    /**
     * The index of the last page requested. It starts at 0 for the first search, and each
     * pull-to-refresh adds one before searching.
     */
    public int page = 0;
    public List<Integer> messageTypeList = new ArrayList<>();
    public List<TUIMessageBean> mDataSource = new ArrayList<>();
    public String groupId = "";
    public SwipeRefreshLayout swRefresh;
    public LinearLayoutManager mManager;
    /**
     * Maps each date label to its messages. Insertion order is kept, so keys iterate in the order
     * their labels were first seen across all loaded pages.
     */
    public LinkedHashMap<String, List<MessageInfo>> maps = new LinkedHashMap<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_chat_record_img_video);
        init();
    }

    private void init() {
        groupId = getIntent().getStringExtra("group_id");
        mTitleBar = findViewById(R.id.group_manage_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("图片及视频", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swRefresh = findViewById(R.id.srlRefresh);
        rvChatRecord = (RecyclerView) findViewById(R.id.rvChatRecord);

        swRefresh.setColorSchemeColors(getResources().getColor(R.color.color_0279FF));
        swRefresh.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        swRefresh.setColorSchemeResources(R.color.color_0279FF);
        // A pull hides the spinner at once and loads the next page instead of reloading the
        // current one.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swRefresh.setRefreshing(false);
                page++;
                searchMessages(groupId, page);
            }
        });
        mManager = new LinearLayoutManager(this);

        rvChatRecord.setLayoutManager(mManager);
        adapter = new FindImgVideoChatRecordAdapter(this, R.layout.find_chat_record_img_video_adapter_item_label, mMessageInfos);
        rvChatRecord.setAdapter(adapter);

        // Only image and video elements are searched; the page index and this type filter are the
        // only things that change between requests.
        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);

        searchMessages(groupId, page);
        rvChatRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Takes the top of the first visible child, or 0 when nothing is laid out yet.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list is at its very top. For example, a
                // first child with top -30 or a list that can still scroll up disables it, so the
                // swipe scrolls instead.
                swRefresh.setEnabled((topRowVerticalPosition >= 0) && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
    }

    public void searchMessages(String groupId, final int index) {
        // The loading indicator covers only the first page; later pages load behind the refresh
        // gesture.
        if (index == 0) {
            _uiObject.showLoading();
        }
        V2TIMMessageSearchParam v2TIMMessageSearchParam = new V2TIMMessageSearchParam();
        v2TIMMessageSearchParam.setPageSize(20);
        v2TIMMessageSearchParam.setMessageTypeList(messageTypeList);
        v2TIMMessageSearchParam.setKeywordListMatchType(1);
        v2TIMMessageSearchParam.setPageIndex(index);
        // With an empty group id no conversation is set, so the search is not limited to one
        // conversation.
        if (!TextUtils.isEmpty(groupId)) {
            v2TIMMessageSearchParam.setConversationID("group_" + groupId);
        }
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                if (index == 0) {
                    _uiObject.hideLoading();
                }
                List<SearchMessageBean> searchMessageBeanList = SearchDataBeanUtil.convertSearchResultItems2SearchMessageBeans(v2TIMMessageSearchResult.getMessageSearchResultItems());
                // Only the first converted result bean is read; its message list holds the page's
                // hits.
                if (searchMessageBeanList != null && searchMessageBeanList.size() > 0) {
                    SearchMessageBean messageBean = searchMessageBeanList.get(0);
                    if (messageBean != null) {
                        List<MessageInfo> messageInfos = messageBean.getMessageInfoList();
                        matchingDatas(messageInfos);
                    }
                } else {
                    // This tests the page field, not index. The empty view therefore appears only
                    // while no refresh has moved past page 0.
                    if (page == 0) {
                        adapter.setEmptyView(R.layout.empty_group_chat_record, rvChatRecord);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (index == 0) {
                    _uiObject.hideLoading();
                }
            }
        });
    }


    private void matchingDatas(List<MessageInfo> messageInfos) {
        if (messageInfos == null || messageInfos.size() == 0) {
            return;
        } else {
            // The displayed list is rebuilt from all buckets, including those from earlier pages,
            // so clearing it first avoids adding the same headings twice.
            mMessageInfos.clear();
            for (int j = 0; j < messageInfos.size(); j++) {
                MessageInfo messageBean = messageInfos.get(j);
                Long value = messageBean.getTimMessage().getTimestamp();
                String s = "";
                // Timestamps are in seconds and are turned into milliseconds. The week test comes
                // first, so a message from this week gets the week label even though it is also in
                // this month. Older messages fall through to a yyyy-MM-dd key.
                if (TimeUtils.isSameWeek(value * 1000)) {
                    s = "本周";
                    buildData(s, messageBean);
                } else if (TimeUtils.isSameMonth(value * 1000)) {
                    s = "本月";
                    buildData(s, messageBean);
                } else {
                    s = TimeUtils.formatMillis(value * 1000, "yyyy-MM-dd");
                    buildData(s, messageBean);
                }
            }
            // Each key is inserted at index 0, so headings come out in reverse of first-seen
            // order. For example, keys seen as [week, month, 2020-01-02] give the list
            // [2020-01-02, month, week].
            for (String key : maps.keySet()) {
                List<MessageInfo> infos = maps.get(key);
                MessageInfoMult data = new MessageInfoMult(key, infos);
                mMessageInfos.add(0, data);
            }
            if (adapter != null) {
                adapter.setData(mMessageInfos);
            }

        }
    }

    //分天，月保存数据
    private void buildData(String key, MessageInfo messageBean) {
        // Each message is added at index 0 of its bucket, so a bucket lists messages in reverse of
        // the order they were added.
        if (maps.get(key) == null) {
            List<MessageInfo> list = new ArrayList<>();
            list.add(0, messageBean);
            maps.put(key, list);
        } else {
            List<MessageInfo> list = maps.get(key);
            list.add(0, messageBean);
            maps.put(key, list);
        }
    }
}
