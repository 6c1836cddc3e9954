/*
 * Search screen for members of a group: it shows the title bar, a search box with a clear icon and
 * a result list, and reads the group id from the launching intent. The back button finishes the
 * screen, and the clear icon empties both the stored search text and the box.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.ContactsAdapter;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;

/**
 * 搜索群成员
 */
public class SeachGroupmemberActivity extends BaseLightActivity {
    public TitleBar2ButtonsView llTitleBar;
    public RecyclerView rv_list;
    public EditText etSearchContent;
    public ImageView ivDelSearch;
    /**
     * Holds the current search text; it starts empty and is reset by the clear icon.
     */
    public String mSearchContent = "";

    /**
     * groupId is filled from the "groupId" intent extra in initData; it is null if the caller did
     * not supply it.
     */
    public String groupId;
    public ContactsAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_groupmember);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        ivDelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored text and the box are both cleared so they stay the same.
                mSearchContent = "";
                etSearchContent.setText("");
            }
        });
    }

    private void initData() {
        groupId = getIntent().getStringExtra("groupId");
    }

    private void initView() {
        llTitleBar = findViewById(R.id.llTitleBar);
        rv_list = findViewById(R.id.rv_list);
        etSearchContent = findViewById(R.id.etSearch);
        ivDelSearch = findViewById(R.id.ivDelSearch);

        // The centre title is set in code rather than in the layout.
        llTitleBar.setCenterText("搜索联系人");


    }
}
