/*
 * Live search for departments (type 2) or positions (type 3). Each change to the text sends the
 * trimmed-empty check, then a request to getUserListByDeptOrPosi with the user's pid, the type and
 * the raw text. The results replace the contents of list, which the adapter shows. requestSeq ties
 * each response to the newest request, so a slow reply cannot overwrite newer results. Tapping a
 * result marks it shown and returns it to the caller as the "searchResult" extra with result code
 * REQUEST_CODE_2.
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

import com.pojo.im.SelectByPostBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SearchByPostAdapter;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.AppSession;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

public class SearchByPostActivity extends BaseLightActivity implements View.OnClickListener{
    public TitleBarLayout mTitleBar;
    public ImageView ivDelete;
    public EditText searchEt;
    public RecyclerView recyclerView;
    public SearchByPostAdapter adapter;
    /**
     * Comes from the "type" intent extra: 2 sets the department hint and title, 3 sets the
     * position ones, and it is passed on as the request's type.
     */
    public int type;
    public List<SelectByPostBean> list = new ArrayList<>();
    /**
     * Incremented for each request and each clearing of the text; a response is applied only if
     * its captured value still equals this field.
     */
    private int requestSeq;

    public static final int REQUEST_CODE_2 = 107;// 搜索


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
        searchEt = findViewById(R.id.etEditText);
        recyclerView = findViewById(R.id.recyclerView);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        // Focuses the search box when the screen opens so the user can start typing at once.
        searchEt.requestFocus();

        adapter = new SearchByPostAdapter(R.layout.item_search_company, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        type = getIntent().getIntExtra("type",0);
        if (type == 2){
            searchEt.setHint("输入部门搜索");
            mTitleBar.setTitle("搜索部门", ITitleBarLayout.Position.MIDDLE);
        }else if (type == 3){
            searchEt.setHint("输入岗位搜索");
            mTitleBar.setTitle("搜索岗位", ITitleBarLayout.Position.MIDDLE);
        }
    }

    private void initListener() {
        mTitleBar.setOnLeftClickListener(view -> {
            finish();
        });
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
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    ivDelete.setVisibility(View.VISIBLE);
                    // The adapter is given the untrimmed text as its key, and the same text is
                    // sent as the search string.
                    adapter.setKey(editable.toString());
                    requestData(editable.toString());
                } else {
                    // Bumping the sequence when the text is cleared makes any reply still in
                    // flight be dropped. The empty view's children are removed so no "no results"
                    // message shows over a blank search.
                    requestSeq++;
                    list.clear();
                    ivDelete.setVisibility(View.GONE);
                    if (adapter.getEmptyView() != null){
                        FrameLayout view = (FrameLayout) adapter.getEmptyView() ;
                        view.removeAllViews();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes every editor action, so the keyboard action key does
                // nothing; searching happens only as the text changes.
                return true;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            SelectByPostBean postBean = list.get(position);
            // Marks the chosen bean as shown before returning it. The result code, not a request
            // code, carries REQUEST_CODE_2 back to the caller.
            postBean.setShow(true);
            intent.putExtra("searchResult", postBean);
            setResult(REQUEST_CODE_2,intent);
            finish();
        });
    }

    private void requestData(String s) {
        // Example: typing "a" then "ab" sends seq 1 and seq 2. If the reply for seq 1 comes last,
        // 1 != 2, so it is dropped.
        final int seq = ++requestSeq;
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("type",type);
        param.put("search",s);
        ApiWrapper.getUserListByDeptOrPosi(this, param).subscribe(new BaseSubscriber<List<SelectByPostBean>>() {
            @Override
            public void onSuccess(BaseModel<List<SelectByPostBean>> baseModel) {
                // The loading indicator is dismissed before the sequence check, so stale replies
                // also hide it.
                _uiObject.dismissLoading();
                if (seq != requestSeq) {
                    return;
                }
                list.clear();
                if (baseModel != null && baseModel.getData() != null && baseModel.getData().size() > 0) {
                    list.addAll(baseModel.getData());

                } else {
                    // The no-data view is set only when the result is null or empty; the list was
                    // already cleared, so the old rows disappear.
                    adapter.setEmptyView(getNoDataView());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<SelectByPostBean>> cache) {
                _uiObject.dismissLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivDelete) {
            searchEt.setText("");
        }
    }

    //nodata空页面
    private View getNoDataView() {
        // A fresh no-data view is inflated on each empty result, with the image and the "暂无搜索结果"
        // text set here.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.view_residence_nodata, null);
        ImageView ivImage = noDataView.findViewById(R.id.ivImage);
        TextView tvDesc = noDataView.findViewById(R.id.tvDesc);
        ivImage.setImageResource(R.drawable.integral_nodata);
        tvDesc.setText("暂无搜索结果");

        return noDataView;
    }
}
