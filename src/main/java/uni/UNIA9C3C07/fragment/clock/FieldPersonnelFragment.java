/*
 * Shows the signed-in user's external clock-in records for the month of operateDate in a list with
 * a header row and an empty-state layout. The caller passes the date, flags and refresh layout
 * through setDate before initView runs, because initView makes the first request from those
 * fields. Later a ClockEvent on the EventBus overwrites the same fields and requests again.
 * clockInRecord fetches the first page, and showSuccessPage replaces the adapter data and scrolls.
 * The bus registration made in initView is released in onDestroyView.
 */
package uni.UNIA9C3C07.fragment.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pojo.attendanc.ClockEvent;
import com.pojo.attendanc.ClockInRecordBean;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.DensityUtil2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.attendance.adapter.ClockRecordAdapter;

import app.session.UserSession;

public class FieldPersonnelFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Starts as an empty list handed to the adapter; showSuccessPage gives the adapter the
     * server's list through setNewData and does not update this field.
     */
    public List<ClockInRecordBean.RecordsBean> mBean = new ArrayList<>();
    public ClockRecordAdapter mAdapter;
    public LinearLayoutManager manager;
    /**
     * Month and year of this date select the records to fetch; with isCheckFixed its yyyy-MM-dd
     * form also picks the row to scroll to.
     */
    public Date operateDate;
    public boolean isCheckFixed;
    /**
     * When true, no loading dialog is shown and the string "1" is posted on the bus once the
     * request ends instead.
     */
    public boolean isRefresh;
    /**
     * Owned by the caller and may stay null, so the scroll listener checks it before each use.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public View headView;
    public LinearLayout llHead;
    public TextView tvNoNewData;

    /**
     * Only stores values; the request happens later in initView or on a ClockEvent, which
     * overwrites the same fields.
     */
    public void setDate(Date operateDate, boolean isCheckFixed, boolean isRefresh, SwipeRefreshLayout swipeRefreshLayout) {
        this.operateDate = operateDate;
        this.isCheckFixed = isCheckFixed;
        this.isRefresh = isRefresh;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_external_service;
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        ButterKnife.bind(getActivity());
        mAdapter = new ClockRecordAdapter(getContext(), R.layout.adapter_clock_record, mBean);
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_panic_draw_over_record, null, false);
        llHead = headView.findViewById(R.id.ll_head);
        tvNoNewData = headView.findViewById(R.id.tv_no_new_data);
        // The header occupies adapter position 0, so record index i sits at adapter position i +
        // 1.
        mAdapter.addHeaderView(headView);
        // Starts with the compact 15dp header and no text.
        setHeadBgColor(true);
        mAdapter.setEmptyView(R.layout.layout_clock_record_default, rvList);
        rvList.setAdapter(mAdapter);
        // Loads data before the scroll listener is attached in initData.
        clockInRecord();
        initData();
    }

    @Override
    public void initData() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first visible child, or 0 when the list is empty; a negative
                // value means the first row is partly scrolled off.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                if (swipeRefreshLayout != null) {
                    // Pull-to-refresh is allowed only when the list is at its very top, so a
                    // downward drag mid-list scrolls the list rather than starting a refresh.
                    swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
                    if (topRowVerticalPosition >= 0) {
                        // Any scroll that leaves the first row fully visible clears the refresh
                        // spinner.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClockEvent(ClockEvent clockEvent) {
        operateDate = clockEvent.getOperateDate();
        isCheckFixed = clockEvent.isCheckFixed();
        isRefresh = clockEvent.isRefresh();
        clockInRecord();
    }

    private void clockInRecord() {
        // Copied into a final local so the callbacks use the mode this request started with, even
        // if a later ClockEvent changes isRefresh first.
        final boolean refresh = isRefresh;
        if (!refresh) {
            getBaseActivity()._uiObject.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        params.put("pid", pid.toString());
        // Always asks for page 1 with 20 records, so at most 20 rows appear and no further pages
        // are fetched.
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("clockInMonth", DateUtils.getMonth(operateDate));
        params.put("clockInYear", DateUtils.getYear(operateDate));
        ApiWrapper.getExternalClockIn(getContext(), params)
                .subscribe(new BaseSubscriber<ClockInRecordBean>() {
                    @Override
                    public void onSuccess(BaseModel<ClockInRecordBean> baseModel) {
                        if (!refresh) {
                            getBaseActivity()._uiObject.dismissLoading();
                        } else {
                            EventBus.getDefault().post("1");
                        }
                        ClockInRecordBean data = baseModel.getData();
                        // Called only on success; on failure the list keeps its previous contents.
                        showSuccessPage(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<ClockInRecordBean> baseModel) {
                        ToastUtils.show(msg);
                        if (!refresh) {
                            getBaseActivity()._uiObject.dismissLoading();
                        } else {
                            EventBus.getDefault().post("1");
                        }
                    }
                });
    }

    private void showSuccessPage(ClockInRecordBean data) {
        if (data != null) {
            // This local shadows the field of the same name; only the server list is used below.
            List<ClockInRecordBean.RecordsBean> mBean = data.getRecords();
            if (mAdapter != null) {
                mAdapter.setNewData(mBean);
                // Example: if operateDate formats to a day matching the clock-in time of record
                // index 2, adapter position 3 is shown with a 15dp offset from the top; if no
                // record matches, the list does not move.
                if (isCheckFixed) {
                    String time = DateUtils.formatDate(operateDate, "yyyy-MM-dd");
                    for (int i = 0; i < mBean.size(); i++) {
                        if (time.equals(mBean.get(i).getClockInTime())) {
                            if (manager != null) {
                                rvList.scrollToPosition(i + 1);

                                rvList.getLayoutManager();
                                manager.scrollToPositionWithOffset(i + 1, DensityUtil2.dip2px(15.0F));

                            }
                            break;
                        }
                    }
                } else {
                    // Without a fixed day, the list returns to the header at the top.
                    rvList.scrollToPosition(0);
                }
            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so the bus stops delivering events after the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True gives a 15dp header with empty text; false gives a 50dp header showing "已无最新数据", a
     * no-newer-data message. Does nothing before initView has inflated the header.
     */
    public void setHeadBgColor(boolean isWhite) {
        if (llHead != null) {
            if (isWhite) {
                llHead.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil2.dip2px(15.0F)));
                tvNoNewData.setText("");
            } else {
                llHead.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil2.dip2px(50.0F)));
                tvNoNewData.setText("已无最新数据");
            }
        }
    }
}
