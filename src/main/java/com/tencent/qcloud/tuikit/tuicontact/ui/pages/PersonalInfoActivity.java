/*
 * Personal profile page. It inflates the layout, binds the avatar, name, review-state, switch and
 * send-message views, and attaches a PersonalCompanyRecycAdapter to the RecyclerView over mList.
 * It then reads the "pid" string extra and passes it to loadData.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.adapter.PersonalCompanyRecycAdapter;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity {
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvReviewState;
    public RecyclerView mRecyclerView;
    public LineControllerView llTaboo;
    public TextView tvSendMessage;

    /**
     * This is the same list instance handed to the adapter in initView, so the adapter shows
     * whatever this list holds.
     */
    public List mList = new ArrayList();
    public PersonalCompanyRecycAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
        // Runs after initView, so the views and the adapter already exist before any data arrives.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The value is null if the intent has no "pid" extra.
            String pid = intent.getStringExtra("pid");
            loadData(pid);
        }
    }

    private void loadData(String pid) {

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        tvName = findViewById(R.id.tvName);
        tvReviewState = findViewById(R.id.tvReviewState);
        ivAvatar = findViewById(R.id.ivAvatar);
        llTaboo = findViewById(R.id.llTaboo);
        tvSendMessage = findViewById(R.id.tvSendMessage);

        // The switch is set before the listener is attached, so this starting state is never
        // reported to the listener.
        llTaboo.setChecked(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PersonalInfoActivity.this));
        adapter = new PersonalCompanyRecycAdapter(R.layout.layout_common_company_item, mList);
        mRecyclerView.setAdapter(adapter);

        llTaboo.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }
}
