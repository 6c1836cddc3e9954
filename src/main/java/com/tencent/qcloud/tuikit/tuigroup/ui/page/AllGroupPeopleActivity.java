/*
 * Shows a group's members in a grid whose title carries the member count, plus a search row that
 * opens contact search for the same group. onCreate sets up the views first, then starts loading
 * through the presenter, then attaches the listeners. Loaded data arrives as a GroupInfo EventBus
 * event, handled on the main thread. That handler fills the adapter and resizes the grid to fit
 * every row. The activity stays registered on EventBus from onCreate until onDestroy.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupAllPeolePresenter;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupInfoAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllGroupPeopleActivity extends BaseLightActivity {
    public GroupMemberLayout mMemberLayout;
    public TitleBarLayout mTitleBar;
    public GridView memberList;
    public GridView group_members;
    public GroupInfoAdapter mMemberAdapter;
    public ArrayList<String> alreadySelectedList;
    public ArrayList<String> excludeList;
    public boolean isSelectMode = false;
    public String groupID;
    public GroupAllPeolePresenter presenter;
    public String userData;
    public LinearLayout llSearch;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_group_people);
        // Registered before initData, so a GroupInfo event posted while the presenter loads is
        // still delivered to MessageEvent.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The search screen gets the group ID and a searchFrom value of 3 under exactly
                // these bundle keys.
                bundle.putString("groupId",groupID);
                bundle.putInt("searchFrom",3);
                TUICore.startActivity("SearchContactsActivity", bundle);
            }
        });
    }
    private void initData() {
        group_members = findViewById(R.id.group_members);
        Intent intent = getIntent();

        groupID = intent.getStringExtra("groupId");
        // isSelectMode defaults to true when the extra is absent, and filter defaults to 0; the
        // filter goes straight to the presenter.
        isSelectMode = intent.getBooleanExtra("isSelectMode", true);
        int filter = intent.getIntExtra("filter", 0);
        // group_members and memberList are looked up by the same view ID, so the presenter gets
        // the same grid that holds mMemberAdapter.
        presenter = new GroupAllPeolePresenter(group_members);
        presenter.loadGroupInfo(groupID,filter);
    }

    private void initView() {
        memberList = findViewById(R.id.group_members);
        llSearch = findViewById(R.id.llSearch);
        mTitleBar = findViewById(R.id.group_member_title_bar);
        mTitleBar.setTitle("群聊", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached here while still empty; MessageEvent fills it once group data
        // arrives.
        mMemberAdapter = new GroupInfoAdapter(this,true);
        memberList.setAdapter(mMemberAdapter);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(GroupInfo groupInfo){
        mTitleBar.setTitle("群聊" + "（" + groupInfo.getMemberCount() +  "）", ITitleBarLayout.Position.MIDDLE);
        mMemberAdapter.setDataSource(groupInfo);
        int columnNum = memberList.getNumColumns();
        // Rows are the item count divided by the column count, rounded up: 12 items in 5 columns
        // gives ceil(2.4) = 3 rows.
        int rowNum = (int) Math.ceil((float)mMemberAdapter.getCount() * 1.0F / columnNum);
        int itemHeight = ScreenUtil.dip2px(88);
        ViewGroup.LayoutParams layoutParams = memberList.getLayoutParams();
        // The grid's height is fixed to rows times item height, e.g. 3 × 88dp, so it is exactly as
        // tall as its content.
        layoutParams.height = itemHeight * rowNum;
        memberList.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
