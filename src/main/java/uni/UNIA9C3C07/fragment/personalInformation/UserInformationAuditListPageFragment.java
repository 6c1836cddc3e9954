/*
 * Shows one tab of a paged review list, pending or reviewed depending on the verifyState argument,
 * and opens the matching detail screen when a row is tapped. Every load goes through getData:
 * onResume and pull-to-refresh ask for page 1, and load-more asks for curPage. getData picks the
 * endpoint from verifyState and shows the host activity's loading UI. On success it clears or
 * appends to the shared list, then sets curPage to the next page or ends load-more once the
 * server's total is reached. requestGen ties replies to the latest page-1 request so older ones
 * are ignored.
 */
package uni.UNIA9C3C07.fragment.personalInformation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.BaseRequestBody;
import com.pojo.mine.VerifiedModel;
import com.pojo.mine.VerifyDtoListBean;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import uni.UNIA9C3C07.activity.mine.personalInformation.UserInformationVerifyActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.UserInformationVerifyResultActivity;
import uni.UNIA9C3C07.adapter.personalInformation.UserInformationAuditListAdapter;

import app.session.UserSession;

/**
 * <p>
 * - 描述信息：个人资料-审核列表fragment
 */
public class UserInformationAuditListPageFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public static final String TAG = "UserInformationAuditListPageFragment";
    public static final String VERIFY_STATE_KEY = "VERIFY_STATE_KEY";
    public static final int UNVERIFY = 0;
    public static final int VERIFY = 1;
    /**
     * Set from the arguments in initView; VERIFY selects the reviewed list and detail screen, and
     * any other value selects the pending ones.
     */
    public int verifyState = UNVERIFY; //0 未审核， 1 审核

    /**
     * Next page for load-more; onResume requests page 1 before any load-more can run, and each
     * accepted success sets it to one past the page received.
     */
    public int curPage = 0;
    // Bumped on each page-1 request so that responses from older requests are ignored.
    private int requestGen = 0;
    public int pageSize = 20;
    public List<VerifyDtoListBean> list;
    public UserInformationAuditListAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_user_information_audit_list_page;
    }

    @Override
    public void initView() {
        super.initView();
        // Bundle.getInt returns 0 for a missing key, so a fragment created without this argument
        // shows the pending list; getArguments itself must not be null here.
        verifyState = getArguments().getInt(VERIFY_STATE_KEY);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new UserInformationAuditListAdapter(R.layout.layout_audit_list_item, list);
        adapter.setVerifyState(verifyState);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(curPage);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both screens receive the tapped row under "data" and are started with request
                // code 101.
                if (verifyState == 1) { // 已审核
                    Intent intent = new Intent(getContext(), UserInformationVerifyResultActivity.class);
                    intent.putExtra("data", (VerifyDtoListBean) adapter.getItem(position));
                    startActivityForResult(intent, 101);
                } else { // 未审核
                    Intent intent = new Intent(getContext(), UserInformationVerifyActivity.class);
                    intent.putExtra("data", (VerifyDtoListBean) adapter.getItem(position));
                    startActivityForResult(intent, 101);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(com.tencent.live.R.color.color_0279FF));  // 设置加载动画颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is hidden at once; the host activity's loading UI shown by
                // getData covers the request instead.
                swipeRefreshLayout.setRefreshing(false);

                getData(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a detail screen, so the list is reloaded
        // from page 1 each time; onActivityResult adds nothing beyond the superclass call.
        getData(1);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void getData(final int page) {
        // Example: a page-1 request takes gen 1 and a refresh takes gen 2; if the first reply then
        // arrives, 1 != 2 and it is ignored. Later pages reuse the current value, so a page-2
        // reply that lands after a new refresh is dropped too.
        final int gen = page == 1 ? ++requestGen : requestGen;
        BaseRequestBody params = new BaseRequestBody();
        params.setPid(UserSession.getInstance().getUser().getPid());
        params.setCurPage(page);
        params.setPageSize(pageSize);

        Observable<BaseModel<VerifiedModel>> observable;
        if (verifyState == VERIFY) {
            observable = ApiWrapper.getVerifiedList(mContext, params);//审核通过列表
        } else {
            observable = ApiWrapper.getUnVerifyList(mContext, params);//待审核列表
        }

        // Shown before subscribing and hidden in both callbacks, so success and failure alike
        // dismiss it.
        getBaseActivity()._uiObject.showLoading();

        observable.subscribe(new BaseSubscriber<VerifiedModel>() {
            @Override
            public void onSuccess(BaseModel<VerifiedModel> baseModel) {
                getBaseActivity()._uiObject.hideLoading();

                // A stale or data-less reply still hides the loading UI but leaves the list and
                // curPage untouched.
                if (gen == requestGen && baseModel != null && baseModel.getData() != null && baseModel.getData().getVerifyDtoList() != null) {
                    if (page == 1) { //第一页
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }

                    list.addAll(baseModel.getData().getVerifyDtoList());
                    if (adapter.getData().size() == 0) {
                        //设置列表空布局
                        View noDataView = LayoutInflater.from(UserInformationAuditListPageFragment.this.mContext).inflate(R.layout.layout_no_data, null);
                        adapter.setEmptyView(noDataView);
                    } else {
                        adapter.setNewData(list);
                        // Example with total 45 and page size 20: pages 1 and 2 leave 20 and 40
                        // items and curPage becomes 2 then 3; page 3 reaches 45 and load-more
                        // ends.
                        if (adapter.getData().size() < baseModel.getData().getTotal()) {
                            adapter.loadMoreComplete();
                            curPage = page + 1;
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<VerifiedModel> cache) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.show(msg);

                // Code 2000 closes the host activity instead of updating the list.
                if (code == 2000) {
                    getActivity().finish();
                } else {
                    adapter.loadMoreComplete();
                    // Any other failure stops further load-more requests; if the list is then
                    // empty, the no-data layout is shown.
                    adapter.loadMoreEnd(false);

                    if (adapter.getData().size() == 0) {
                        //设置列表空布局
                        View noDataView = LayoutInflater.from(UserInformationAuditListPageFragment.this.mContext).inflate(R.layout.layout_no_data, null);
                        adapter.setEmptyView(noDataView);
                    }
                }

            }
        });
    }
}
