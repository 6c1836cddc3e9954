/*
 * Shows one category of videos as a paged vertical list with pull-to-refresh and scroll-triggered
 * load-more. newInstance stores the category in the arguments, initView reads it and wires the
 * refresh layout and adapter, and loadData sends the first page request before installing the
 * load-more listener. getVideoListData builds each request from the session user's pid, the page
 * and the category, and passes the result to showSuccessPage, which replaces or extends the shared
 * mVideoList. The flags mIsRefresh and mIsLoadMore decide which spinner is stopped and whether a
 * page replaces or extends the list.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pojo.home.VideoListModel;
import com.pojo.home.VideoListParentModel;
import com.pojo.home.VideoListRequestBody;
import com.tencent.live.R;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.log2.LogUtil;
import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.activity.home.VideoDetailActivity;
import uni.UNIA9C3C07.adapter.homepage.VideoListRecyclerAdapter;
import uni.UNIA9C3C07.fragment.LazyFragment;

import app.session.UserSession;

public class VideoListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    /**
     * The list handed to the adapter. It is replaced by the server's records on a first load or
     * refresh and appended to on load-more.
     */
    public List<VideoListModel> mVideoList = new ArrayList<>();
    public VideoListRecyclerAdapter mAdapter;
    /**
     * The page number starts at 1 and is reset on refresh. It is incremented before each load-more
     * and decremented when that load fails.
     */
    public int mPage = 1;
    /**
     * The category from "category_tag", used both as the request's typeId and as the prefix of the
     * prefs key.
     */
    public int mType;
    public int mPageSize = 10;
    /**
     * Set true by pull-to-refresh and cleared only when load-more is next requested.
     */
    public boolean mIsRefresh = false;
    /**
     * After a success, this holds whether more records remain; during a request, it means the page
     * is appended.
     */
    public boolean mIsLoadMore = false;
    public boolean mIsFirstLoad = true;


    /**
     * The argument is read back in initView as mType. A fragment built without arguments keeps
     * mType at 0.
     */
    public static Fragment newInstance(int position_tag) {
        VideoListFragment newFragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("category_tag", position_tag);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void initView() {
        super.initView();
        // 获取type类型
        if (getArguments() != null) {
            mType = getArguments().getInt("category_tag");
            mPage = 1;
            mIsLoadMore = false;
            // The key is mType followed by "First", so category 3 reads "3First". showSuccessPage
            // writes false after the first successful list, so later visits to that category skip
            // the blocking indicator.
            mIsFirstLoad = PrefsUtils.getBoolean(mContext, mType + "First", true);
        }
        srlRefresh.setColorSchemeResources(R.color.color_0279FF);
        srlRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        srlRefresh.setOnRefreshListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VideoListRecyclerAdapter(mContext, R.layout.video_list_recycler_item
                , mVideoList);
        rvList.setAdapter(mAdapter);
        // The click bumps the item's page-view count in the adapter's own data, then opens the
        // detail screen with the item id. The new count shows when onResume redraws the list.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VideoListModel> data = adapter.getData();
                VideoListModel data1 = data.get(position);
                int pageView = data.get(position).getPageView();
                data.get(position).setPageView(++pageView);
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("id", data1.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until initView runs. The redraw picks up page-view counts changed by
        // item clicks.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_video_list_frg;
    }

    private void getVideoListData() {
        VideoListRequestBody body = new VideoListRequestBody();
        body.setPid(UserSession.getInstance().getUser().getPid());
        body.setPageNum(mPage);
        body.setPageSize(mPageSize);
        body.setTypeId(mType);
        // The blocking indicator appears only for a plain load of a category that has never loaded
        // successfully. Refresh and load-more use their own spinners.
        if (!mIsRefresh && !mIsLoadMore && mIsFirstLoad) {
            getBaseActivity()._uiObject.showLoading();
        }
        ApiWrapper.getVideoList(mContext, body)
                .subscribe(new BaseSubscriber<VideoListParentModel>() {
                    @Override
                    public void onSuccess(BaseModel<VideoListParentModel> baseModel) {
                        LogUtil.logDebug("获取视频列表成功", baseModel.getData().toString());
                        if (mIsRefresh || mIsLoadMore) {
                            // Only a refresh stops the swipe spinner here; a load-more is finished
                            // in showSuccessPage.
                            if (!mIsLoadMore) srlRefresh.setRefreshing(false);
                        } else {
                            getBaseActivity()._uiObject.hideLoading();
                        }
                        showSuccessPage(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<VideoListParentModel> cache) {
                        if (mIsRefresh || mIsLoadMore) {
                            // A failed load-more rolls the page back, so if page 3 fails, mPage
                            // returns to 2 and the next load-more asks for 3 again.
                            if (mIsLoadMore) mPage--;
                            if (mAdapter != null && mIsLoadMore) {
                                mAdapter.loadMoreComplete();
                            } else {
                                srlRefresh.setRefreshing(false);
                            }
                        } else {
                            getBaseActivity()._uiObject.hideLoading();
                        }
                        LogUtil.logDebug("获取视频列表失败", msg);
                    }
                });
    }

    private void showSuccessPage(BaseModel<VideoListParentModel> baseModel) {
        if (baseModel != null) {
            VideoListParentModel data = baseModel.getData();
            List<VideoListModel> model = data.getRecords();
            if (mAdapter != null) {
                // Without load-more, the server's list becomes mVideoList itself and reaches the
                // adapter through setNewData below.
                if (!mIsLoadMore) {
                    mVideoList = model;
                } else {
                    mAdapter.loadMoreComplete();
                    if (model.size() != 0) {
                        mIsLoadMore = true;
                        mVideoList.addAll(model);
                    } else {
                        // An empty page ends load-more in the adapter.
                        mAdapter.loadMoreEnd();
                        mIsLoadMore = false;
                    }
                }
                // With a total of 25 and pages of 10, the flag stays true after 10 and 20 items
                // and becomes false at 25. The next load-more request then calls loadMoreEnd
                // instead of asking for page 4.
                if (mVideoList.size() < baseModel.getData().getTotal()) {
                    mIsLoadMore = true;
                } else {
                    mIsLoadMore = false;
                }
                mAdapter.setNewData(mVideoList);
                mAdapter.disableLoadMoreIfNotFullPage();
                // Marks this category as loaded once, so later plain loads skip the blocking
                // indicator.
                PrefsUtils.saveBoolean(mContext, mType + "First", false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page number stays with the list that is kept, so load-more after returning asks for
        // the next page, not page 2 again.
    }

    @Override
    public void loadData() {
        super.loadData();
        getVideoListData();
        if (mAdapter != null) {
            // The listener is registered after the first request and only once the adapter exists,
            // with rvList as the list whose scrolling triggers it.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Clearing the refresh flag makes the success path treat this request as a
                    // load-more.
                    mIsRefresh = false;
                    if (mIsLoadMore) {
                        mPage++;
                        // The Handler uses the calling thread's looper and delays the next page
                        // request by one second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getVideoListData();
                            }
                        }, 1000);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }, rvList);
        }
    }


    @Override
    public void onRefresh() {
        // Returning to page 1 and clearing mIsLoadMore makes showSuccessPage replace the list
        // instead of appending to it.
        mPage = 1;
        mIsRefresh = true;
        mIsLoadMore = false;
        getVideoListData();
    }
}
