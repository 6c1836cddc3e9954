/*
 * Lists the user's home notices ten at a time with pull-to-refresh and load-more, and lets the
 * user mark all of them as read. mPage holds the next page to fetch: refresh, becoming visible and
 * a successful mark-all-read reset it to 1 before calling requestData, and each page that leaves
 * items still to load advances it. Tapping an item's read control marks it read locally and opens
 * its detail screen; the back button finishes the host activity.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pojo.BaseRequestBody;
import com.pojo.message.HomeMessageModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.activity.homeMessage.HomeMessageDetailActivity;
import uni.UNIA9C3C07.adapter.message.HomeMessageAdapter;

import app.session.UserSession;

public class HomeMessageFragment extends BaseFragment {

    /**
     * These views are looked up in initView rather than injected, and initListener relies on them
     * being set there first.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView tvRead;
    public ImageButton btnBack;
    public List<HomeMessageModel.NoticeDtoListBean> list = new ArrayList<>();
    public HomeMessageAdapter homeMessageAdapter;
    /**
     * Next page to request, starting at 1; a response whose page no longer matches it is dropped.
     */
    public int mPage = 1;

    @Override
    public int getLayoutResID() {
        setForbidClickListener(true);
        return R.layout.fragment_homemessage;
    }

    @Override
    public void initView() {
        super.initView();
        swipeRefreshLayout = findView(R.id.swipeRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        tvRead = findView(R.id.tv_read);
        btnBack = findView(R.id.imgback);
        homeMessageAdapter = new HomeMessageAdapter(R.layout.item_homemessage, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(homeMessageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        homeMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_read_all) {
                // Status is set on the local item and redrawn before leaving, so the list shows it
                // as read on return without a reload.
                list.get(position).setStatus(true);
                homeMessageAdapter.notifyDataSetChanged();
                Intent intent = new Intent(mContext, HomeMessageDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        tvRead.setOnClickListener(view -> {
            setMessageAllRead();
        });

        btnBack.setOnClickListener(view -> {
            getActivity().finish();
        });

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once; the reload itself runs without it.
            swipeRefreshLayout.setRefreshing(false);
            mPage = 1;
            requestData();
        });

        homeMessageAdapter.setOnLoadMoreListener(() -> {
            requestData();

        }, recyclerView);
    }

    @Override
    public void initData() {
        super.initData();
        if (UserSession.getInstance().isLoggedIn()) {
            requestData();
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserSession.getInstance().isLoggedIn()) {
                mPage = 1;
                requestData();
            }
        }
    }

    private void requestData() {
        BaseRequestBody baseRequestBody = new BaseRequestBody();
        baseRequestBody.setPid(UserSession.getInstance().getUser().getPid());
        baseRequestBody.setCurPage(mPage);
        baseRequestBody.setPageSize(10);
        // Captures the page this request is for, so a late response can be checked against mPage,
        // e.g. a page-3 load still in flight when refresh resets mPage to 1 is dropped.
        final int requestedPage = mPage;

        ApiWrapper.getHomeMessageList(mContext, baseRequestBody).subscribe(new BaseSubscriber<HomeMessageModel>() {
            @Override
            public void onSuccess(BaseModel<HomeMessageModel> baseModel) {
                if (requestedPage != mPage) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (requestedPage == 1) {
                    list.clear();
                }
                list.addAll(baseModel.getData().getNoticeDtoList());

                // An empty list after merging shows the empty view instead of rows.
                if (list.size() == 0) {
                    View iv = LayoutInflater.from(mContext).inflate(R.layout.empty_view_empty, null);
                    homeMessageAdapter.setEmptyView(iv);
                    homeMessageAdapter.notifyDataSetChanged();
                } else {
                    homeMessageAdapter.setNewData(list);
                    // With a total of 25: page 1 gives 10, below 25, so loading continues and
                    // mPage becomes 2; page 2 gives 20 and mPage becomes 3; page 3 gives 25, which
                    // is not below the total, so load-more ends.
                    if (list.size() < baseModel.getData().getTotal()) {
                        homeMessageAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        homeMessageAdapter.loadMoreEnd(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<HomeMessageModel> cache) {
                ToastUtils.show(msg);
                // mPage is left unchanged, so the next load-more retries the same page.
                homeMessageAdapter.loadMoreFail();
            }
        });
    }

    private void setMessageAllRead() {
        // The loading indicator shows here and is hidden on both outcomes below.
        getBaseActivity()._uiObject.showLoading();
        BaseRequestBody baseRequestBody = new BaseRequestBody();
        baseRequestBody.setPid(UserSession.getInstance().getUser().getPid());

        ApiWrapper.setMessageAllRead(mContext, baseRequestBody).subscribe(new BaseSubscriber<HomeMessageModel>() {
            @Override
            public void onSuccess(BaseModel<HomeMessageModel> baseModel) {
                getBaseActivity()._uiObject.hideLoading();
                // After the server marks everything read, page 1 is reloaded to show the new
                // statuses, if the user is still logged in.
                if (UserSession.getInstance().isLoggedIn()) {
                    mPage = 1;
                    requestData();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<HomeMessageModel> cache) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.show(msg);
            }
        });
    }
}
