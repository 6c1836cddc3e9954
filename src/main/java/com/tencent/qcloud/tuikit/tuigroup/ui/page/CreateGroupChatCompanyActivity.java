/*
 * Lets the user pick a company from a list supplied in the "companylist" extra, then opens
 * SelectPoepleActivity for it; nothing is fetched here. When the "flag" extra equals "add", group
 * details (groupId, groupName, groupinfo) are read from the starting intent and forwarded to that
 * activity. The search bar opens SearchCompanyActivity with searchType 1 plus flag, groupId and
 * groupinfo. initData runs after initView because it needs mRecyclerView.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SelectCompanyAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.za.lib.ui.kit.BaseActivity;

import java.util.List;

public class CreateGroupChatCompanyActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivFinish;
    public RecyclerView mRecyclerView;
    public LinearLayout llSearch;
    /**
     * The "" default is overwritten in initData by getStringExtra, which may return null. Every
     * comparison uses "add".equals(flag), so a missing extra simply counts as not "add".
     */
    public String flag = "";
    public String groupId;
    public GroupInfo groupInfo;
    public String groupName;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        initView();
        initListener();
        initData();

    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    private void initView() {
        ivFinish = findViewById(R.id.ivFinish);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llSearch = findViewById(R.id.llSearch);
    }

    public void initData() {
        // The caller must supply the companylist extra, because getDtoList is called on it with no
        // null check.
        MyCompanyListBean mAllGoodsBean = (MyCompanyListBean) getIntent().getSerializableExtra("companylist");
        flag = getIntent().getStringExtra("flag");
        if ("add".equals(flag)) {
            groupId = getIntent().getStringExtra("groupId");
            groupName = getIntent().getStringExtra("groupName");
            groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupinfo");
        }
        // The click listener captures dtoList, and adapter positions index it directly.
        List<MyCompanyListBean.DtoListBean> dtoList = mAllGoodsBean.getDtoList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectCompanyAdapter mSelectCompanyAdapter = new SelectCompanyAdapter(R.layout.layout_select_company_item_copy, dtoList);
        mRecyclerView.setAdapter(mSelectCompanyAdapter);
        mSelectCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(CreateGroupChatCompanyActivity.this, SelectPoepleActivity.class);
                // The numeric id is turned into a String by concatenation, since
                // SelectPoepleActivity receives companyId as a string extra.
                i.putExtra("companyId", dtoList.get(position).getId() + "");
                i.putExtra("companyName", dtoList.get(position).getName());
                i.putExtra("flag", flag);
                if ("add".equals(flag)) {
                    i.putExtra("groupId", groupId);
                    i.putExtra("groupName", groupName);
                    i.putExtra("groupinfo", groupInfo);
                }
                startActivity(i);
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llSearch) {
            Intent i = new Intent(CreateGroupChatCompanyActivity.this, SearchCompanyActivity.class);
            i.putExtra("searchType", 1);
            i.putExtra("flag", flag);
            // groupId and groupinfo are forwarded whatever the flag is, so they are null unless
            // flag was "add". groupName is not forwarded to search.
            i.putExtra("groupId", groupId);
            i.putExtra("groupinfo", groupInfo);
            startActivity(i);
        } else if (v.getId() == R.id.ivFinish) {
            finish();
        }
    }


}
