/*
 * Searches a group's local chat history by keyword and shows only the hits whose sender is in the
 * group's member list, with each sender's company, department and position. The group comes from
 * the "groupInfo" intent extra. The member list is fetched once at start-up and then joined with
 * each page of results from the IM SDK's searchLocalMessages. Submitting from the keyboard starts
 * a search at page 0, load-more asks for the next page, and clearing the text goes back to the
 * search-type shortcuts. Those shortcuts open the member, file and image/video searches for the
 * same group.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.FindChatRecordAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBeanUtil;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.SoftKeyBoardListener;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindChatRecordsActivity extends BaseLightActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    public TitleBarLayout mTitleBar;
    public EditText etSearchContent;
    public ImageView ivDelSearch;
    public RecyclerView rvChatRecord;
    public LinearLayoutManager manager;
    public FindChatRecordAdapter adapter;
    /**
     * Filled once by getGroupMembers; matchingDatas keeps only messages whose sender account
     * appears here.
     */
    public List<GroupMemberBeam.MemberListBean> mGroupMembers = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so matchingDatas appends to it in place and
     * then refreshes the adapter.
     */
    public List<MessageInfo> mMessageInfos = new ArrayList<>();
    public GroupInfo groupInfo;
    public List<Integer> messageTypeList = new ArrayList<>();
    /**
     * Zero-based page index sent to searchLocalMessages; onLoadMoreRequested raises it and onError
     * lowers it again.
     */
    public int page = 0;
    /**
     * Last submitted keyword; a second submit of the same text is ignored until the field is
     * emptied, which resets this to "".
     */
    public String mSearchContent = "";
    /**
     * Holds one keyword only, and is kept so that load-more repeats the search with the same
     * keyword.
     */
    public final List<String> keywordList = new ArrayList<>();
    public TextView tvSearchTip;
    public LinearLayout llSearchType;
    public TextView tvGroupMember;
    public TextView tvFile;
    public TextView tvImgOrVideo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_chat_record);
        init();
    }

    private void init() {
        // The search and load-more paths call groupInfo.getId() without a null check, so the
        // starting intent must carry this extra.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        mTitleBar = findViewById(R.id.group_manage_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("查找聊天记录", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etSearchContent = findViewById(R.id.etSearch);
        etSearchContent.setHint("请输入搜索内容");
        ivDelSearch = findViewById(R.id.ivDelSearch);
        rvChatRecord = findViewById(R.id.rvChatRecord);
        tvSearchTip = findViewById(R.id.tvSearchTip);
        llSearchType = findViewById(R.id.llSearchType);
        tvGroupMember = findViewById(R.id.tvGroupMember);
        tvFile = findViewById(R.id.tvFile);
        tvImgOrVideo = findViewById(R.id.tvImgOrVideo);

        tvGroupMember.setOnClickListener(this);
        tvFile.setOnClickListener(this);
        tvImgOrVideo.setOnClickListener(this);
        ivDelSearch.setOnClickListener(this);

        // Runs asynchronously; if a search result arrives before the members do, matchingDatas
        // adds nothing for that page.
        getGroupMembers();


        manager = new LinearLayoutManager(this);
        rvChatRecord.setLayoutManager(manager);
        adapter = new FindChatRecordAdapter(R.layout.find_chat_record_adapter_item, mMessageInfos);
        rvChatRecord.setAdapter(adapter);
        adapter.setEmptyView(R.layout.core_common_search_layout, rvChatRecord);
        adapter.disableLoadMoreIfNotFullPage(rvChatRecord);
        adapter.setOnLoadMoreListener(this, rvChatRecord);
        adapter.setEnableLoadMore(false);
        SoftKeyBoardListener.requestFocusAndShow(etSearchContent, this);

        messageTypeList.add(0);

        textChangerListener();


        // The clear icon is shown only while the soft keyboard is up.
        SoftKeyBoardListener.register(this, new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
                // 键盘显示监听
                etSearchContent.requestFocus();
                ivDelSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏监听
                etSearchContent.clearFocus();
                ivDelSearch.setVisibility(View.GONE);
            }
        });


    }


    private void textChangerListener() {
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the Enter key on a hardware keyboard, so both it and the
                // Search action submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL ) {//判断是否是“SEARCH”键

                    String keyWords = etSearchContent.getText().toString();
                    if (keyWords != null && !TextUtils.isEmpty(keyWords)) {
                        // Returns true even when skipping, so the editor still treats the action
                        // as handled.
                        if (mSearchContent.equals(keyWords)) {
                            return true;
                        }
                        mSearchContent = keyWords;
                        // A new keyword starts again from page 0 with an empty list. The list is
                        // cleared before the search so that old hits don't mix with new ones.
                        page = 0;
                        rvChatRecord.setVisibility(View.VISIBLE);
                        llSearchType.setVisibility(View.GONE);
                        tvSearchTip.setVisibility(View.GONE);
                        mMessageInfos.clear();
                        adapter.notifyDataSetChanged();
                        keywordList.clear();
                        keywordList.add(keyWords);
                        searchMessages(keywordList, groupInfo.getId(), page);
                        SoftKeyBoardListener.hideKeyboard(etSearchContent, FindChatRecordsActivity.this);
                        return true;
                    } else {
                        ToastUtils.showToast("请输入搜索内容");
                        return true;
                    }

                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the group chat positioned at the tapped message, naming the chat after the
                // group and taking the ID from the message's group.
                MessageInfo messageInfo = (MessageInfo) adapter.getData().get(position);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(2);
                chatInfo.setLocateMessage(messageInfo);
                chatInfo.setGroupType(String.valueOf(2));
                chatInfo.setChatName(groupInfo.getGroupName());
                chatInfo.setId(messageInfo.getGroupId());
                TUISearchUtils.startChatActivity(chatInfo);
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field resets the state, and that is what makes the same keyword
                // searchable again.
                if (TextUtils.isEmpty(s)) {
                    //清除总的数据的状态
                    mSearchContent = "";
                    keywordList.clear();
                    rvChatRecord.setVisibility(View.GONE);
                    llSearchType.setVisibility(View.VISIBLE);
                    tvSearchTip.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * Builds a search over keywordList, all of which must match (AND), at 20 results per page. The
     * index says which page to fetch, and the callback either appends the hits or ends or rolls
     * back load-more.
     */
    public void searchMessages(List<String> keywordList, String conversationId, int index) {
        V2TIMMessageSearchParam v2TIMMessageSearchParam = new V2TIMMessageSearchParam();
        v2TIMMessageSearchParam.setKeywordList(keywordList);
        v2TIMMessageSearchParam.setPageSize(20);
        v2TIMMessageSearchParam.setMessageTypeList(messageTypeList);
        v2TIMMessageSearchParam.setKeywordListMatchType(V2TIMMessageSearchParam.V2TIM_KEYWORD_LIST_MATCH_TYPE_AND);
        v2TIMMessageSearchParam.setMessageTypeList(null);
        v2TIMMessageSearchParam.setPageIndex(index);

        // Group conversation IDs take the form "group_" plus the group ID; for example, "abc"
        // becomes "group_abc". With an empty ID no conversation is set.
        if (!TextUtils.isEmpty(conversationId)) {
            v2TIMMessageSearchParam.setConversationID("group_" + conversationId);
        }
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {

                List<SearchMessageBean> searchMessageBeanList = SearchDataBeanUtil.convertSearchResultItems2SearchMessageBeans(v2TIMMessageSearchResult.getMessageSearchResultItems());
                // An empty later page (no result item, or one without messages) ends load-more so
                // the adapter stops asking.
                if (page > 0) {
                    // Any of these checks failing means the later page brought no messages. For
                    // example, when page is 2 and the result list is empty, loadMoreEnd stops
                    // further requests.
                    if (searchMessageBeanList == null || searchMessageBeanList.size() == 0
                            || searchMessageBeanList.get(0) == null
                            || searchMessageBeanList.get(0).getMessageInfoList() == null
                            || searchMessageBeanList.get(0).getMessageInfoList().isEmpty()) {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                            adapter.loadMoreEnd();
                        }
                    }
                }

                // Only the first result item is read; its message list goes on to be matched with
                // the members.
                if (searchMessageBeanList != null && searchMessageBeanList.size() > 0) {
                    SearchMessageBean messageBean = searchMessageBeanList.get(0);
                    if (messageBean != null) {
                        List<MessageInfo> messageInfos = messageBean.getMessageInfoList();
                        matchingDatas(messageInfos, messageBean);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // Undoes the increment from onLoadMoreRequested, so the next load-more retries the
                // same page. A failure on page 0 only shows the toast.
                if (page > 0) {
                    page -= 1;
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
                ToastUtils.showToast(s);
            }
        });
    }

    /**
     * Posts the group ID to the members API and adds the returned members to mGroupMembers. It
     * does nothing when groupInfo is null.
     */
    private void getGroupMembers() {
        if (groupInfo == null) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("groupId", groupInfo.getId());
        ApiWrapper.getGroupMembersList(this, maps).subscribe(new BaseSubscriber<GroupMemberBeam>() {
            @Override
            public void onSuccess(BaseModel<GroupMemberBeam> model) {
                if (model != null && model.getData() != null) {
                    mGroupMembers.addAll(model.getData().getMemberList());
                }
            }

            @Override
            public void onFailure(Throwable e, int stateCode, String message, BaseModel<GroupMemberBeam> t) {
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * Copies each matching member's company, department and position onto the message and appends
     * the message to mMessageInfos. An empty member list or empty page adds nothing.
     */
    private void matchingDatas(List<MessageInfo> messageInfos, SearchMessageBean searchMessageBean) {
        if (mGroupMembers == null || mGroupMembers.size() == 0) {
            return;
        }

        if (messageInfos == null || messageInfos.size() == 0) {
            return;
        }

        // Members form the outer loop, so hits are appended grouped in member order rather than
        // message order. Nothing stops the inner loop at the first match.
        for (int i = 0; i < mGroupMembers.size(); i++) {
            GroupMemberBeam.MemberListBean listBean = mGroupMembers.get(i);
            String account = listBean.getMemberAccount();
            for (int j = 0; j < messageInfos.size(); j++) {
                MessageInfo messageBean = messageInfos.get(j);
                if (account.equals(messageBean.getFromUser())) {
                    messageBean.setCompanyName(listBean.getCompanyName());
                    messageBean.setDepartmentName(listBean.getDepartmentName());
                    messageBean.setPositionName(listBean.getPositionName());
                    mMessageInfos.add(messageBean);
                }
            }
        }

        // Page 0 hands the whole list to the adapter. Later pages only refresh it, because
        // mMessageInfos is already its data.
        if (page == 0) {
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
            adapter.setNewData(mMessageInfos);
        } else {
            if (adapter != null) {
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each shortcut opens its screen with the group ID under "group_id"; nothing happens until
        // groupInfo is set.
        if (id == R.id.tvGroupMember) {
            if (groupInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", groupInfo.getId());
                Intent intent = new Intent(this, FindGroupMemberActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        } else if (id == R.id.tvFile) {
            if (groupInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", groupInfo.getId());
                Intent intent = new Intent(this, FindChatRecordsFileActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        } else if (id == R.id.tvImgOrVideo) {
            if (groupInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", groupInfo.getId());
                Intent intent = new Intent(this, FindChatRecordsImageVideoActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        } else if (id == R.id.ivDelSearch) {
            // setText("") also fires afterTextChanged, which repeats this reset.
            mSearchContent = "";
            keywordList.clear();
            etSearchContent.setText("");
            rvChatRecord.setVisibility(View.GONE);
            llSearchType.setVisibility(View.VISIBLE);
            tvSearchTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before searching; onError moves it back if the call fails.
        page += 1;
        searchMessages(keywordList, groupInfo.getId(), page);
    }
}
