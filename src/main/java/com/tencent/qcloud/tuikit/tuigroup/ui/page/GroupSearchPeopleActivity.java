/*
 * Live people search by name whose result is either opened in another screen or returned to the
 * caller. Each non-blank edit sends a request with the logged-in user's pid and the typed text,
 * and the response replaces the contents of the shared list that the adapter displays. Responses
 * whose text no longer matches the field are dropped, so only the latest query is shown. An empty
 * response installs a "no results" view, and emptying the field clears both the list and that
 * view. Tapping a row uses the "flag" intent extra to choose between starting an activity by
 * action and returning the row with setResult.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.organizationalStructure.ContactsBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.GroupSearchPeopleAdapter;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

/**
 * 搜索成员
 */
public class GroupSearchPeopleActivity extends BaseLightActivity implements View.OnClickListener {

    public TitleBarLayout mTitleBar;

    public RecyclerView recyclerView;

    public EditText searchEt;

    public ImageView ivDelete;

    /**
     * The adapter holds this same list, so every change is followed by notifyDataSetChanged.
     */
    public List<ContactsBean> list = new ArrayList<>();

    public GroupSearchPeopleAdapter adapter;
    /**
     * Stays null unless the intent carries "flag"; only the value "message" changes what a row tap
     * does.
     */
    public String flag;

    /**
     * Used as the result code passed to setResult, not as a request code.
     */
    public static final int REQUEST_CODE_2 = 107;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        initView();
        initListener();
    }

    private void initView() {
        if (getIntent().hasExtra("flag")){
            flag = getIntent().getStringExtra("flag");
        }
        mTitleBar = findViewById(R.id.titleBar);
        ivDelete = findViewById(R.id.ivDelete);
        searchEt = findViewById(R.id.etEditText);
        recyclerView = findViewById(R.id.recyclerView);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("搜索人员", ITitleBarLayout.Position.MIDDLE);
        searchEt.setHint("输入姓名搜索");
        // The field takes focus at once, so the user can type without tapping it first.
        searchEt.requestFocus();
        adapter = new GroupSearchPeopleAdapter(R.layout.item_group_search_people, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mTitleBar.setOnLeftClickListener(view -> finish());
        ivDelete.setOnClickListener(this);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input never reaches the server; the untrimmed text is still what is sent
                // and set as the adapter key.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    ivDelete.setVisibility(View.VISIBLE);
                    adapter.setKey(editable.toString());
                    requestSearchUser(editable.toString());
                } else {
                    list.clear();
                    ivDelete.setVisibility(View.GONE);
                    // The cast relies on the adapter's empty-view container being a FrameLayout;
                    // removing its children hides a "no results" view left from an earlier search.
                    if (adapter.getEmptyView() != null) {
                        FrameLayout view = (FrameLayout) adapter.getEmptyView();
                        view.removeAllViews();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Every editor action is consumed, so pressing Enter or Search does nothing;
                // searching is already driven by text changes.
                return true;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // With flag "message" the activity stays open and starts the target by action and
            // category, passing only the row's pid.
            if (!TextUtils.isEmpty(flag) && "message".equals(flag)) {
                Intent intent = new Intent();
                intent.setAction("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity"); //activity路径
                intent.addCategory("uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity");
                intent.putExtra("pidC", list.get(position).getPid());
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                // The whole ContactsBean is put in the extra, so it must be Parcelable or
                // Serializable for this overload.
                intent.putExtra("searchResult", list.get(position));
                setResult(REQUEST_CODE_2, intent);
                finish();
            }

        });

    }

    private void requestSearchUser(String s) {
        Map<String, Object> map = new HashMap<>();
        // The logged-in user's pid is sent with every query; getUser is expected to be non-null
        // here.
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("search", s);
        ApiWrapper.getGroupSearchUser(GroupSearchPeopleActivity.this, map).subscribe(new BaseSubscriber<List<ContactsBean>>() {
            @Override
            public void onSuccess(BaseModel<List<ContactsBean>> t) {
                // Stale responses are discarded: if "Li" was sent and the field now reads "Lin",
                // the "Li" result is ignored and the "Lin" request decides the list.
                if (!s.equals(searchEt.getText().toString())) {
                    return;
                }
                list.clear();
                if (t != null && t.getData() != null && t.getData().size() > 0) {
                    list.addAll(t.getData());
                } else {
                    // A fresh no-data view is inflated for each empty response and shows because
                    // the list was just cleared.
                    adapter.setEmptyView(getNoDataView());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, BaseModel<List<ContactsBean>> localData) {
                // On failure only a toast is shown, and the previous results stay in the list.
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /*无数据显示*/
    private View getNoDataView() {
        // Inflated with a null parent because the adapter attaches it to its own empty-view
        // container.
        @SuppressLint({"InflateParams", "LocalSuppress"}) View view = LayoutInflater.from(mContext).inflate(R.layout.view_residence_nodata, null);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        ivImage.setImageResource(R.drawable.integral_nodata);
        tvDesc.setText("暂无搜索结果");
        return view;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // Clearing the text goes through afterTextChanged's empty branch, which hides this
                // icon and clears the results.
                searchEt.setText("");
                break;

            default:
                break;
        }
    }

}
