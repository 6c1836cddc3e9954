/*
 * Runs a type-to-search screen in one of two modes chosen by the "searchType" extra: mode 1
 * searches companies by name, and any other value searches staff inside the company passed as
 * "companyId". Each edit to the search box sends a request for the current text. A response is
 * applied only if the box still holds exactly that text, and it refills the list backing the
 * active adapter. Picking a company opens SelectPoepleActivity, forwarding the flag (plus the
 * group extras when the flag is "add") and closing this screen. Picking a staff member hands its
 * ids back to the caller as the activity result.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.pojo.organizationalStructure.CompanyBean;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SearchCompanyAdapter;
import com.tencent.qcloud.tuikit.tuigroup.adapter.SearchStaffAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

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
 * 选择公司
 * */
public class SearchCompanyActivity extends BaseLightActivity implements View.OnClickListener{
    public TitleBarLayout mTitleBar;
    public EditText seachEt;
    public RecyclerView recyclerView;
    public SearchCompanyAdapter adapter;
    public SearchStaffAdapter adapterStaff;
    public ImageView ivDelete;
    /**
     * Only the value 1 selects company mode; every else branch below treats any other value as
     * staff mode, including the default 0 used when the extra is missing.
     */
    public int searchType = 0;// 1 选择公司  2 选择人员
    /**
     * The adapter is given this list object itself, so the request callbacks clear and refill it
     * in place rather than replacing it.
     */
    public List<MyCompanyListBean.DtoListBean> list =new ArrayList<>();
    public List<CompanyBean> listPeople =new ArrayList<>();
    /**
     * Forwarded unchanged to the next screen or the result; the value "add" also decides whether
     * the group extras are read and passed on.
     */
    public String flag;
    public GroupInfo groupInfo;
    public String groupId;
    public String companyId;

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

    /**
     * Reads the mode and flag from the launching intent, sets the title and hint for that mode,
     * and builds exactly one of the two adapters on the shared RecyclerView.
     */
    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        ivDelete = findViewById(R.id.ivDelete);
        seachEt = findViewById(R.id.etEditText);
        recyclerView = findViewById(R.id.recyclerView);
        mTitleBar.getRightIcon().setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
           searchType = intent.getIntExtra("searchType", 0);
            flag = intent.getStringExtra("flag");
        }
        if (searchType==1){
            mTitleBar.setTitle("选择公司", ITitleBarLayout.Position.MIDDLE);
            seachEt.setHint("请输入公司名称");
            // The group info and id are read only here, in company mode with flag "add", and are
            // passed on to SelectPoepleActivity when a company is picked.
            if (flag.equals("add")){
                groupInfo =(GroupInfo) getIntent().getSerializableExtra("groupinfo");
                groupId =getIntent().getStringExtra("groupId");
            }
        }else if (searchType==2){
            mTitleBar.setTitle("选择人员", ITitleBarLayout.Position.MIDDLE);
            companyId=intent.getStringExtra("companyId");
            seachEt.setHint("搜索成员名称");
            // Staff queries are capped at 20 characters; any longer input is cut off by the filter
            // before it reaches the watcher.
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            seachEt.setFilters(filters);
        }
        seachEt.requestFocus();
        // This check matches the one above, so a mode value other than 1 or 2 still gets the staff
        // adapter, but no title, hint or companyId.
        if (searchType==1){
            adapter = new SearchCompanyAdapter(R.layout.item_search_company, list,searchType);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }else {
            adapterStaff = new SearchStaffAdapter(R.layout.layout_staff_item_seach, listPeople,searchType);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapterStaff);
        }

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
                 // Whitespace-only text counts as empty, but a non-empty query is sent untrimmed,
                 // so "  abc " is searched as "  abc ".
                 if (!TextUtils.isEmpty(s.toString().trim())){
                     ivDelete.setVisibility(View.VISIBLE);
                     if (searchType==1){
                         requestData(s.toString());
                     }else {

                         requestSearchEmployee(s.toString(),companyId);
                     }
                 }else {
                     // The rows are dropped, and the empty view's FrameLayout is emptied so that
                     // an earlier "no results" placeholder does not stay on screen after the box
                     // is cleared.
                     if (searchType==1){
                         list.clear();
                         ivDelete.setVisibility(View.GONE);
                         if (adapter.getEmptyView()!=null){
                             FrameLayout view= (FrameLayout) adapter.getEmptyView();
                             view.removeAllViews();
                         }
                         adapter.notifyDataSetChanged();
                     }else {
                         listPeople.clear();
                         ivDelete.setVisibility(View.GONE);
                         if (adapterStaff.getEmptyView()!=null){
                             FrameLayout view= (FrameLayout) adapterStaff.getEmptyView();
                             view.removeAllViews();
                         }
                         adapterStaff.notifyDataSetChanged();
                     }


                 }
            }
        });
        // Returning true consumes the keyboard's action key without running a search, because
        // searching already happens on every text change.
        seachEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                return true;
            }
        });
        // A click listener is attached only to the adapter that initView created for this mode.
        if (searchType==1){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The company id is turned into a string by concatenation, and finish()
                    // removes this screen so going back skips it.
                    Intent intent = new Intent(SearchCompanyActivity.this, SelectPoepleActivity.class);
                    intent.putExtra("companyId", ""+list.get(position).getId());
                    if (flag.equals("add")){
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("groupinfo",groupInfo);
                    }
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                    finish();
                }
            });
        }else {
            adapterStaff.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The staff and department ids are parsed to ints and returned with RESULT_OK
                    // to the activity that started this one.
                    Intent intent = new Intent();
                    intent.putExtra("staffId", Integer.parseInt(listPeople.get(position).getId()));
                    intent.putExtra("depId", Integer.parseInt(listPeople.get(position).getDepartmentId()));
                    intent.putExtra("flag", flag);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }
    /**
     * Sends pid, staffName and companyId. The name is captured by the callbacks so that they can
     * compare it with the box when the response arrives.
     */
    private void requestSearchEmployee(String name, String companyId) {
        Map<String, Object> map =new HashMap();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("staffName",name);
        map.put("companyId",companyId);

        ApiWrapper.searchStaffGroup(mContext,map).subscribe(new BaseSubscriber<CompanyBean>() {
            @Override
            public void onSuccess(BaseModel<CompanyBean> t) {
                // Responses for a name that no longer matches the box are ignored.
                if (!name.equals(seachEt.getText().toString())){
                    return;
                }
                // The old rows are replaced with the new page rather than appended to.
                listPeople.clear();
                listPeople.addAll(t.getData().getDtoList());
                // The placeholder is set only when the result is empty. It then stays on the
                // adapter until clearing the box empties its container.
                if (listPeople.size()==0){
                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_message_nodata,null);
                    ImageView ivImage = view.findViewById(R.id.ivImage);
                    TextView tvDesc = view.findViewById(R.id.tvDesc);
                    ivImage.setImageResource(R.drawable.integral_nodata);
                    tvDesc.setText("暂无搜索结果");
                    adapterStaff.setEmptyView(view);
                }
                adapterStaff.notifyDataSetChanged();
            }

            // Staff search failures show the server message and clear the previous results.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<CompanyBean> t) {
                // The match is exact, so a late response for "ab" that arrives after the box reads
                // "abc" is dropped without a toast.
                if (!name.equals(seachEt.getText().toString())){
                    return;
                }
                ToastUtil.toastShortMessage(msg);
                listPeople.clear();
                adapterStaff.notifyDataSetChanged();
            }
        });
    }
    /**
     * Works like the staff search but sends companyName and fills the company list and adapter.
     */
    private void requestData(String cmpnayName) {
        Map<String, Object> map =new HashMap();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("companyName",cmpnayName);
        ApiWrapper.companyStructureAll(mContext,map).subscribe(new BaseSubscriber<MyCompanyListBean>() {
            @Override
            public void onSuccess(BaseModel<MyCompanyListBean> t) {
               // A response whose query differs from the current box text, for example "ab" when
               // the box already shows "abc", is ignored.
               if (!cmpnayName.equals(seachEt.getText().toString())){
                   return;
               }
               list.clear();
               list.addAll(t.getData().getDtoList());
               if (list.size()==0){
                   View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_message_nodata,null);
                   ImageView ivImage = view.findViewById(R.id.ivImage);
                   TextView tvDesc = view.findViewById(R.id.tvDesc);
                   ivImage.setImageResource(R.drawable.integral_nodata);
                   tvDesc.setText("暂无搜索结果");
                   adapter.setEmptyView(view);
               }
                adapter.notifyDataSetChanged();
            }

            // Company failures only show the server message. The previous rows stay, and the
            // failure is not compared with the current text.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MyCompanyListBean> t) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.ivDelete){
            seachEt.setText("");
        }
    }
}
