/*
 * Lists the signed-in user's internal clock-in records for the month of operateDate, identified by
 * both user id and phone, in a list with a header row and an empty-state layout. setDate has to
 * run before initView, whose first request reads operateDate and the flags. ClockEvent messages
 * from the EventBus later overwrite those fields and fetch again. Responses go through
 * showSuccessPage, which swaps in the records and either scrolls to a chosen day or goes back to
 * the top. The bus registration in initView ends in onDestroyView.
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

//内部打卡
public class InternalServiceFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * The empty list the adapter begins with; later data reaches the adapter through setNewData
     * and never passes through this field.
     */
    public List<ClockInRecordBean.RecordsBean> mBean = new ArrayList<>();
    public ClockRecordAdapter mAdapter;
    /**
     * Its year and month choose the records to fetch, and with isCheckFixed its yyyy-MM-dd text
     * selects the row to bring into view.
     */
    public Date operateDate;
    public boolean isCheckFixed;
    /**
     * True skips the loading dialog and instead posts "1" on the bus when the request finishes,
     * whether it succeeds or fails.
     */
    public boolean isRefresh;
    /**
     * Supplied by the caller and possibly null; the scroll listener checks for that.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager manager;
    public View headView;
    public LinearLayout llHead;
    public TextView tvNoNewData;

    /**
     * Stores state only; no request is made until initView or a ClockEvent runs.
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
        // With the header at adapter position 0, every record is shifted down by one, which the
        // scroll code below accounts for.
        mAdapter.addHeaderView(headView);
        setHeadBgColor(true);
        mAdapter.setEmptyView(R.layout.layout_clock_record_default, rvList);
        rvList.setAdapter(mAdapter);
        // The first fetch runs before initData adds the scroll listener.
        clockInRecord();
        initData();


    }

    @Override
    public void initData() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses 0 when there are no children; otherwise the first visible row's top, which
                // goes negative once that row starts scrolling out.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                if (swipeRefreshLayout != null) {
                    // Refresh is enabled only when the list cannot scroll further up, leaving
                    // mid-list drags to the list itself.
                    swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
                    if (topRowVerticalPosition >= 0) {
                        // The spinner is stopped whenever the first row is fully visible after a
                        // scroll.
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
        // A final copy, so the callbacks follow the mode set when this request began even if
        // another event arrives meanwhile.
        final boolean refresh = isRefresh;
        if (!refresh) {
            getBaseActivity()._uiObject.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        // Sent with pid as an extra identifying parameter for the internal clock-in request.
        String phone = UserSession.getInstance().getUser().getPhone();
        params.put("pid", pid.toString());
        // Only the first 20 records of the month are requested; no later page is loaded.
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("clockInMonth", DateUtils.getMonth(operateDate));
        params.put("clockInYear", DateUtils.getYear(operateDate));
        params.put("phone", phone);
        ApiWrapper.getInteriorClockIn(getContext(), params)
                .subscribe(new BaseSubscriber<ClockInRecordBean>() {
                    @Override
                    public void onSuccess(BaseModel<ClockInRecordBean> baseModel) {
                        if (!refresh) {
                            getBaseActivity()._uiObject.dismissLoading();
                        } else {
                            EventBus.getDefault().post("1");
                        }
                        ClockInRecordBean data = baseModel.getData();
                        // Runs only on success; a failure shows the message and leaves the current
                        // rows in place.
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
            // This local hides the field of the same name; all work below uses the list from the
            // response.
            List<ClockInRecordBean.RecordsBean> mBean = data.getRecords();
            if (mAdapter != null) {

                mAdapter.setNewData(mBean);

                // Example: with operateDate on a day equal to record index 4's clock-in time,
                // adapter position 5 is scrolled to and set 15dp from the top; with no match the
                // list stays put.
                if (isCheckFixed) {
                    String time = DateUtils.formatDate(operateDate, "yyyy-MM-dd"); //时间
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
                    // Otherwise the list goes back to its header.
                    rvList.scrollToPosition(0);
                }
            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop reaching this fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * True sets a 15dp header with no text; false sets 50dp and shows "已无最新数据", a no-newer-data
     * notice. Does nothing while the header is not yet inflated.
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
