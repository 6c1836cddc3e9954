/*
 * Searches companies by name as the user types. Each non-blank edit sets the adapter's highlight
 * key and sends a request with the text and the session pid. Responses whose key no longer equals
 * the box's text are dropped, so only the latest query fills the list. Results replace the
 * contents of `list`, the list handed to the adapter, and an empty result installs a "no results"
 * view. Clearing the box, by typing or through the delete icon, empties the list and strips that
 * view. Tapping a result opens ContactUsActivity for that company and closes this page.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.ContactUsSearchCompanyAdapter;
import com.tencent.qcloud.tuikit.tuigroup.ui.contactus.ContactUsActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

public class ContactUsSearchCompanyActivity extends BaseLightActivity implements View.OnClickListener {

    public TitleBarLayout mTitleBar;
    public EditText seachEt;
    public ImageView ivDelete;
    public RecyclerView recyclerView;

    public ContactUsSearchCompanyAdapter adapter;
    /**
     * This is the same instance given to the adapter in initView. It is cleared and refilled in
     * place and never reassigned, so notifyDataSetChanged picks up the changes.
     */
    public List<MyCompanyListBean.DtoListBean> list = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        initView();
        initData();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        ivDelete = findViewById(R.id.ivDelete);
        seachEt = findViewById(R.id.etEditText);
        recyclerView = findViewById(R.id.recyclerView);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("搜索公司", ITitleBarLayout.Position.MIDDLE);
        seachEt.setHint("输入公司名称搜索");
        // Focus goes to the box at once so the user can start typing.
        seachEt.requestFocus();
        adapter = new ContactUsSearchCompanyAdapter(R.layout.item_search_company, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDelete.setOnClickListener(this);

        seachEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty. Non-empty text is sent untrimmed,
                // so " abc" is both queried and highlighted as " abc".
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivDelete.setVisibility(View.VISIBLE);
                    adapter.setSearchKey(s.toString());
                    requestData(s.toString());
                } else {
                    list.clear();
                    ivDelete.setVisibility(View.GONE);
                    // The empty view is null until an empty result has installed one. Removing its
                    // children (it is cast to FrameLayout) hides the "no results" message while
                    // the box is blank.
                    if (adapter.getEmptyView() != null) {
                        FrameLayout view = (FrameLayout) adapter.getEmptyView();
                        view.removeAllViews();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        seachEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, so the keyboard's action key
                // triggers nothing. Searching is driven only by text changes.
                return true;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ContactUsSearchCompanyActivity.this, ContactUsActivity.class);
                // The id is turned into a String, matching the string companyId extra that the
                // company list page sends to the same activity.
                intent.putExtra("companyId", "" + list.get(position).getId());
                startActivity(intent);
                // Closing the search page means Back from the contact page skips it.
                finish();
            }
        });
    }

    /**
     * key is final so the success callback can compare it with the box's text when the response
     * arrives.
     */
    private void requestData(final String key) {
        Map<String, Object> query = new HashMap<>();
        query.put("pid", UserSession.getInstance().getUser().getPid());
        query.put("name", key);
        ApiWrapper.contactUsSearchCompany(mContext, query).subscribe(new BaseSubscriber<List<MyCompanyListBean.DtoListBean>>() {
            @Override
            public void onSuccess(BaseModel<List<MyCompanyListBean.DtoListBean>> model) {
                // Responses for a key that no longer matches the box are ignored.
                if (!key.equals(seachEt.getText().toString())) {
                    return;
                }
                list.clear();
                list.addAll(model.getData());
                // The "no results" view is built again and set on every empty result, replacing
                // any earlier empty view.
                if (list.size() == 0) {
                    View viewNoData = LayoutInflater.from(mContext).inflate(R.layout.view_home_message_nodata, null);
                    ImageView ivImage = viewNoData.findViewById(R.id.ivImage);
                    TextView tvDesc = viewNoData.findViewById(R.id.tvDesc);
                    ivImage.setImageResource(R.drawable.integral_nodata);
                    tvDesc.setText("暂无搜索结果");
                    adapter.setEmptyView(viewNoData);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg, BaseModel<List<MyCompanyListBean.DtoListBean>> model) {
                // On failure the list is left as it was, so the previous results stay visible.
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivDelete) {
            // Setting empty text fires afterTextChanged with a blank value, and that handler does
            // the actual clearing.
            seachEt.setText("");
        }
    }
}
