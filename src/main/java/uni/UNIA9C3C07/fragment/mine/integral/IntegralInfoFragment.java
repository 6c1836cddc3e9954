/*
 * Shows a paged list of points in/out records for the logged-in user, with the record type taken
 * from the first argument. initView builds the list, its adapter and a load-more hook. initData
 * and each becoming-visible event request page 1, and load-more requests the page held in mPage.
 * Every reply goes through one handler that replaces or extends the shared mList, advances mPage
 * only while the server's total is not yet reached, and drops replies for a page other than the
 * current one.
 */
package uni.UNIA9C3C07.fragment.mine.integral;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.mine.IntegrealInfoModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNIA9C3C07.adapter.mine.integral.IntegralInfoRecyclerAdapter;

import app.session.UserSession;

/**
 * <p>
 * 我的积分来源/去向 相应类型的fragment
 **/
public class IntegralInfoFragment extends BaseFragment {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * mPage is the next page to request and starts at 1; mRows is the page size sent with every
     * request.
     */
    public int mPage = 1, mRows = 20;
    public List<IntegrealInfoModel.InOutRecordDtoListBean> mList;
    public IntegralInfoRecyclerAdapter integralInfoRecyclerAdapter;

    public IntegralInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static IntegralInfoFragment newInstance(String param1, String param2) {
        IntegralInfoFragment fragment = new IntegralInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_integral_info;
    }

    @Override
    public void initView() {
        super.initView();
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        integralInfoRecyclerAdapter = new IntegralInfoRecyclerAdapter(R.layout.layout_integral_info_item, mList);
        // The adapter is given the record type so it can render rows for that type.
        integralInfoRecyclerAdapter.setFlag(mParam1);
        mRecyclerView.setAdapter(integralInfoRecyclerAdapter);
        // Load-more asks for mPage, which the success handler has already moved past the last page
        // received.
        integralInfoRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(mParam1);
            }
        },mRecyclerView);

    }

    @Override
    public void initData() {
        super.initData();

        // Without a login there is no user to read a pid from, so nothing is requested.
        if (UserSession.getInstance().isLoggedIn()){
            loadData(mParam1);
        }
    }

    private void loadData(String type){
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("curPage", mPage);
        param.put("pageSize", mRows);
        // Captured so the reply can be checked against mPage as it stands when the reply arrives.
        final int requestedPage = mPage;

        ApiWrapper.getIntegralInfoDdata(getContext(), param).subscribe(new BaseSubscriber<IntegrealInfoModel>() {
            @Override
            public void onSuccess(BaseModel<IntegrealInfoModel> baseModel) {
                // A reply for a page that is no longer the current one is dropped. Page 1 replaces
                // the earlier records and later pages append to them.
                if (requestedPage != mPage) {
                    return;
                }
                if (requestedPage == 1){
                    mList.clear();
                }

                if (baseModel.getData().getInOutRecordDtoList() != null){
                    mList.addAll(baseModel.getData().getInOutRecordDtoList());
                }

                // After a page-1 reply with no records the list is empty, and the no-data layout
                // is shown instead.
                if (mList.size() == 0){
                    integralInfoRecyclerAdapter.setEmptyView(LayoutInflater.from(IntegralInfoFragment.this.getContext()).inflate(R.layout.layout_no_data, null));
                    integralInfoRecyclerAdapter.notifyDataSetChanged();
                }else {
                    integralInfoRecyclerAdapter.setNewData(mList);
                    // Example with total 45 and 20 rows: page 1 gives 20 and mPage becomes 2, page
                    // 2 gives 40 and mPage becomes 3, page 3 gives 45 and load-more is ended.
                    if (mList.size() < baseModel.getData().getTotal()){
                        integralInfoRecyclerAdapter.loadMoreComplete();
                        mPage++;
                    }else {
                        integralInfoRecyclerAdapter.loadMoreEnd(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<IntegrealInfoModel> cache) {
                // mPage is left unchanged, so the next load-more retries the same page.
                ToastUtils.show(msg);
                integralInfoRecyclerAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 界面可见时加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter null check skips calls made before initView has run; resetting mPage to 1
        // makes the reply replace the list rather than append to it.
        if (isVisibleToUser && integralInfoRecyclerAdapter != null){
            if (UserSession.getInstance().isLoggedIn()){ // 仅在进入app登录状态下可加载
                mPage = 1;
                loadData(mParam1);
            }
        }
    }
}
